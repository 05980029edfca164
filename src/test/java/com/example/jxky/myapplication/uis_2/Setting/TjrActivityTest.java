/*
 * Checks the referrer form. An empty name is refused with a Snackbar and no "my" request. A filled
 * name is sent together with the stored UserID, after which the screen finishes.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.request;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.snackbar;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.tap;
import static com.example.jxky.myapplication.uis_2.Setting.RegisterActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TjrActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void theReferrerIsSentForTheUser() throws Exception {
        // The UserID is stored before the screen is built, so it can be sent as user_id.
        MyApp.sp.edit().putString("UserID", "1024").commit();
        TjrActivity a = Robolectric.buildActivity(TjrActivity.class, new Intent()).setup().get();
        tap(a, R.id.tv_sure_tjr);
        assertEquals("推荐人姓名为空", snackbar(a));
        // request() returns null because the refused form sent nothing matching that path and m.
        assertNull(request("/mobile_api/mindex/action_my.php", "my"));

        type(a, R.id.et_tjr, "李四");
        tap(a, R.id.tv_sure_tjr);
        // Finishing happens after the reply, so the test waits for it before reading the request.
        Waits.until(a::isFinishing);
        Map<String, String> sent = request("/mobile_api/mindex/action_my.php", "my");
        assertEquals("李四", sent.get("recommend"));
        assertEquals("1024", sent.get("user_id"));
    }
}
