/*
 * Checks the change-password form for a logged-in user. It first checks that the bound phone is
 * shown with its middle digits masked. A table of filled-in fields and their expected Snackbar
 * messages is then run against the same activity. No case in the table may send a setpwd request.
 * A final valid form must send one with the user id, show a toast and finish the screen.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.request;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.snackbar;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.tap;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdatePaswActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void theLoggedInUserChangesThePasswordAfterTheFormChecks() throws Exception {
        // commit() writes synchronously before the screen is built, which reads the phone number
        // for the masked label.
        MyApp.sp.edit().putString("UserID", "1024").putString("phoneNo", "13800000000").commit();
        UpdatePaswActivity a = Robolectric.buildActivity(UpdatePaswActivity.class, new Intent()).setup().get();
        assertEquals("己绑定手机 138****0000", ((TextView) a.findViewById(R.id.tv_bind_phone)).getText().toString());

        // Each row holds the old, new and confirm text and the expected Snackbar. The rows follow
        // the order of the screen's checks, and each row gets past the check the previous row
        // failed.
        String[][] cases = {
                {"", "", "", "旧密码不能为空"},
                {"abc12", "", "", "旧密码位数必须大于6位"},
                {"abc123", "", "", "新密码不能为空"},
                {"abc123", "abc12", "", "新密码位数必须大于6位"},
                {"abc123", "abc123", "abc123", "新旧密码不能相同"},
                {"abc123", "abc456", "abc457", "确认密码和新密码不一致"},
        };
        // The same activity and fields are reused, so each row overwrites all three fields before
        // tapping.
        for (String[] c : cases) {
            type(a, R.id.et_old_password, c[0]);
            type(a, R.id.et_new_password, c[1]);
            type(a, R.id.et_affirm_password, c[2]);
            tap(a, R.id.btn_update_pasd);
            assertEquals(c[3], snackbar(a));
        }
        // No refused form sends a setpwd request, so request() finds none.
        assertNull(request("/mobile_api/mindex/action_login.php", "setpwd"));

        // The fields still hold the last row's values, old abc123 and new abc456. Only the
        // confirmation is changed so that it matches.
        type(a, R.id.et_affirm_password, "abc456");
        tap(a, R.id.btn_update_pasd);
        // The screen finishes after the reply, and the toast and the logged user_id are checked
        // after that.
        Waits.until(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1024", request("/mobile_api/mindex/action_login.php", "setpwd").get("user_id"));
    }
}
