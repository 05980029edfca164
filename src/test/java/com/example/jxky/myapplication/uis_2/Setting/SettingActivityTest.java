/*
 * Checks the settings screen for a stored user. It checks the version label first, then taps that
 * open the password and referrer screens, then the agreement page and its WebView URL. Logout must
 * clear the user id, mobile and user name but keep the saved city, and it must finish the screen.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void settingsOpenTheirScreensShowTheAgreementAndLogOut() throws Exception {
        // commit() writes synchronously, so these values are present when the screen is built. The
        // city is stored to check that logout keeps it.
        MyApp.sp.edit().putString("UserID", "1024").putString("phoneNo", "13800000000")
                .putString("Username", "张三").putString("city", "昆明市").commit();
        // the Me tab's header and tool grid open it without extras
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        assertEquals("当前版本 1.0", ((TextView) a.findViewById(R.id.tv_setting_version)).getText().toString());

        // tap() idles the looper, so the started intent can be read right after.
        tap(a, R.id.tv_setting_update_pasw);
        assertEquals(UpdatePaswActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.tv_setting_tjr);
        assertEquals(TjrActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The click is repeated on each poll until a started activity is recorded, then exactly
        // one intent is taken from the queue.
        Waits.until(() -> {
            a.findViewById(R.id.tv_setting_agreement).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement page is built from the intent the settings screen started, and its
        // WebView's last loaded URL is checked.
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        WebView web = page.findViewById(R.id.wv_user_agreement);
        assertEquals("https://app-host.example/agreement/android.html", shadowOf(web).getLastLoadedUrl());

        // After logout, the user fields read back as null, the city stays, and the screen
        // finishes.
        tap(a, R.id.tv_setting_logout);
        assertNull(SPUtils.getUserID());
        assertNull(SPUtils.getMobile());
        assertNull(SPUtils.getUserName());
        assertEquals("昆明市", SPUtils.getLocatingCity());
        assertTrue(a.isFinishing());
    }
}
