/*
 * Tests the two-step registration flow and holds the static helpers that the other Setting tests
 * import: type, tap, snackbar and request. The test first gets local refusals and then a refusal
 * from an already-registered reply. It then switches StandInServer to a temporary data folder
 * whose is_register reply lets a new number through. On Register2Activity it checks code, password
 * and confirmation errors in order. Finally it checks the saved user, the sent request and the
 * dialog that leads to MainActivity.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Other tests read the data folder that they find: leave the project's one. */
    @After
    public void tearDown() {
        // @After runs even when the test fails, so later tests never read a deleted temporary
        // folder.
        StandInServer.dataDir = new File("stubs/server/data");
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    /**
     * Sets text without key events; the screen reads it only when a later tap triggers validation.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the click posted, such as a Snackbar or a started activity, before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the Snackbar that the screen shows last. */
    static String snackbar(Activity a) {
        // Idles so a Snackbar posted by the last action is attached to the window before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView tv = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Returns null when no Snackbar text view is in the window.
        return tv == null ? null : tv.getText().toString();
    }

    /**
     * Scans the log in order and returns the parameters of the first entry whose path and "m"
     * parameter both match, or null when none does. path must match exactly, including the leading
     * slash.
     */
    static Map<String, String> request(String path, String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (path.equals(e.path) && m.equals(e.params.get("m"))) {
                return e.params;
            }
        }
        return null;
    }

    @Test
    public void registerInTwoStepsEndsWithTheSuccessDialogAndMainActivity() throws Exception {
        RegisterActivity first = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        type(first, R.id.et_regist_phone, "138000");
        tap(first, R.id.tv_next);
        // A six-digit number is refused locally before any request.
        assertEquals("请输入正确的手机号", snackbar(first));
        // the stand-in knows 13800000000 already
        type(first, R.id.et_regist_phone, "13800000000");
        tap(first, R.id.tv_next);
        // The already-registered message comes from a server reply, so the test waits for it
        // rather than reading it after tap.
        Waits.until(() -> "此手机号已经注册过".equals(snackbar(first)));

        // Copies the project's two register replies into the new folder and adds an is_register
        // reply with status 1. With those files the same number check passes and the flow goes on.
        File data = folder.newFolder();
        for (String f : new String[]{"aliyun-dysms-php-sdk/api_demo/api_Sms.php__register.json", "mindex/action_login.php__register.json"}) {
            File to = new File(data, f);
            // File names include a subfolder, so it is created before copying.
            to.getParentFile().mkdirs();
            Files.copy(new File("stubs/server/data", f).toPath(), to.toPath());
        }
        Files.write(new File(data, "mindex/action_login.php__is_register.json").toPath(),
                "{\"status\":\"1\",\"msg\":\"未注册\"}".getBytes(StandardCharsets.UTF_8));
        // Changing dataDir mid-test changes the replies for every later request in this test.
        StandInServer.dataDir = data;
        type(first, R.id.et_regist_phone, "13800000001");
        tap(first, R.id.tv_next);
        Waits.until(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phoneNo"));

        Register2Activity second = Robolectric.buildActivity(Register2Activity.class, next).setup().get();
        TextView getCode = second.findViewById(R.id.tv_get_yzm);
        // The countdown text shows once the code request has been sent; that request is then found
        // by path and m=register.
        Waits.until(() -> getCode.getText().toString().equals("60s后重新获取"));
        assertEquals("13800000001", request("/mobile_api/aliyun-dysms-php-sdk/api_demo/api_Sms.php", "register").get("mobile"));
        assertEquals("我们己将验证码发送至13800000001", ((TextView) second.findViewById(R.id.tv_regist_wraing)).getText().toString());

        // The checks run in this order: a two-digit code, then a five-character password, then
        // mismatched passwords, each with its own Snackbar.
        type(second, R.id.et_regist_yzm, "12");
        tap(second, R.id.tv_regist);
        assertEquals("请输入4位数的验证码", snackbar(second));
        type(second, R.id.et_regist_yzm, "1234");
        type(second, R.id.et_regist_password, "abc12");
        type(second, R.id.et_regist_argin_password, "abc12");
        tap(second, R.id.tv_regist);
        assertEquals("密码请输入6-16位字母或数字", snackbar(second));
        type(second, R.id.et_regist_password, "abc123");
        type(second, R.id.et_regist_argin_password, "abc124");
        tap(second, R.id.tv_regist);
        assertEquals("两次密码输入不一致", snackbar(second));
        type(second, R.id.et_regist_argin_password, "abc123");
        tap(second, R.id.tv_regist);

        // The success dialog is added under the tag "aaa" after the register reply, so the test
        // waits for it.
        Waits.until(() -> second.getSupportFragmentManager().findFragmentByTag("aaa") != null);
        // The user id and mobile are saved through SPUtils from the register reply and the typed
        // number.
        assertEquals("1025", SPUtils.getUserID());
        assertEquals("13800000001", SPUtils.getMobile());
        Map<String, String> sent = request("/mobile_api/mindex/action_login.php", "register");
        assertEquals("13800000001", sent.get("usern"));
        assertEquals("1234", sent.get("code"));
        assertEquals("Android", sent.get("source"));
        DialogFragment dialog = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("aaa");
        assertNotNull(dialog.getView());
        // Tapping the dialog's view starts MainActivity and finishes the second screen.
        dialog.getView().performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
