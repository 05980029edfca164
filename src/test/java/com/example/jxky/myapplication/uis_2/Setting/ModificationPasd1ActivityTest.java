/*
 * Walks the forgotten-password flow across two screens, using the shared helpers from
 * RegisterActivityTest. The first screen rejects a short phone number and then starts
 * ModificationPasd2Activity with the mobile number. The second screen requests an SMS code on
 * start and shows a countdown. It then checks the code length and password length in that order.
 * On success it sends the reset and opens LoginActivity, and both screens end up finishing.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.request;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.snackbar;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.tap;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ModificationPasd1ActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndLoginOpens() throws Exception {
        // Built with an empty Intent, as when the screen is opened without extras.
        ModificationPasd1Activity first = Robolectric.buildActivity(ModificationPasd1Activity.class, new Intent()).setup().get();
        // A seven-digit number is refused locally with a Snackbar.
        type(first, R.id.et_mdfi_phone, "1380000");
        tap(first, R.id.tv_sure_mdfi_pawsd);
        assertEquals("手机号码不正确", snackbar(first));
        type(first, R.id.et_mdfi_phone, "13800000000");
        tap(first, R.id.tv_sure_mdfi_pawsd);
        // The next screen starts only after a later step, so the test polls for the intent rather
        // than reading it at once.
        Waits.until(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ModificationPasd2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("mobile"));

        // Building the second screen from the intent the first one started gives it the "mobile"
        // extra.
        ModificationPasd2Activity second = Robolectric.buildActivity(ModificationPasd2Activity.class, next).setup().get();
        TextView getCode = second.findViewById(R.id.tv_mdfi2_yzm);
        // The countdown text appears once the code request has gone out; request() then finds that
        // request by path and m=retrievepwd.
        Waits.until(() -> getCode.getText().toString().equals("60s后重新获取"));
        assertEquals("13800000000", request("/mobile_api/aliyun-dysms-php-sdk/api_demo/api_Sms.php", "retrievepwd").get("mobile"));
        assertEquals("我们己将验证码发送至 13800000000", ((TextView) second.findViewById(R.id.tv_mdfi2_pasd_wraing)).getText().toString());

        // A two-digit code is refused before the password is checked.
        type(second, R.id.et_mdfi2_yzm, "12");
        tap(second, R.id.tv_sure_mdfi2);
        assertEquals("请输入4位数的验证码", snackbar(second));
        type(second, R.id.et_mdfi2_yzm, "1234");
        // Five characters are refused; the next attempt with six passes the check.
        type(second, R.id.et_mdfi2__password, "abc12");
        tap(second, R.id.tv_sure_mdfi2);
        assertEquals("密码请输入6-16位字母或数字", snackbar(second));
        type(second, R.id.et_mdfi2__password, "abc123");
        tap(second, R.id.tv_sure_mdfi2);
        // The screen finishes only after the reset reply, so the test waits for it.
        Waits.until(() -> second.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = request("/mobile_api/mindex/action_login.php", "retrievepwd");
        assertEquals("13800000000", sent.get("user_name"));
        assertEquals("1234", sent.get("code"));
        // The pwd sent differs from the typed text; the test checks only that it is not the plain
        // password.
        assertNotEquals("abc123", sent.get("pwd"));
        // The first screen finishes as well once the reset succeeds.
        assertTrue(first.isFinishing());
    }
}
