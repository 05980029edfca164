/*
 * Drives LoginActivity, started with no extras, through password login, SMS-code login with its
 * agreement link and countdown, the local form checks, and a rejected SMS login. Each flow types
 * into the phone and code or password fields, taps, then checks the user saved in SPUtils and the
 * requests that StandInServer logged. request() returns the params of the first logged call to a
 * path, or null if there is none. The rejection test points the server at a temporary folder
 * holding one reply, and tearDown restores the project folder afterwards.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LoginActivity activity;

    /** Other tests read the data folder that they find: leave the project's one. */
    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so a temporary folder never carries over to
        // the next test.
        StandInServer.dataDir = new File("stubs/server/data");
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    /** Started as MainActivity's login tabs start it: no extras. */
    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        // Idling runs the work posted during setup, such as the request that fills the agreement
        // line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling after each tap lets toasts and posted work show before the next assertion reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, String> request(String path) {
        for (StandInServer.Entry e : StandInServer.log()) {
            // The first match wins, so a path called twice gives the params of its earliest call.
            if (path.equals(e.path)) {
                return e.params;
            }
        }
        return null;
    }

    @Test
    public void passwordLoginSavesTheUserAndGoesBack() throws Exception {
        open();
        // Code login is the default mode, which the SMS test below relies on by never switching.
        tap(R.id.rb_password);
        type(R.id.et_phNo, "13800000000");
        type(R.id.et_yanzheng, "abc123");
        tap(R.id.btn_login);
        Waits.until(() -> activity.isFinishing());
        assertEquals("1024", SPUtils.getUserID());
        assertEquals("13800000000", SPUtils.getMobile());
        assertEquals("张三", SPUtils.getUserName());
        Map<String, String> sent = request("/mobile_api/mindex/action_login.php");
        assertEquals("13800000000", sent.get("usern"));
        assertEquals("login", sent.get("m"));
        // Password logins send m=login and type 3 to the mindex login path.
        assertEquals("3", sent.get("type"));
        // Only this inequality is checked: the password is not sent as typed.
        assertNotEquals("abc123", sent.get("pwd"));
        // then the device token goes up for the user
        Waits.until(() -> request("/mobile_api/PAY/wx_xcx_pay.php") != null);
        // The user id sent with the token is the one saved from the login reply.
        assertEquals("1024", request("/mobile_api/PAY/wx_xcx_pay.php").get("user_id"));
    }

    @Test
    public void smsLoginRequestsTheCodeCountsDownAndSavesTheUser() throws Exception {
        open();
        // the agreement line comes from the stand-in and opens its page
        TextView agreement = activity.findViewById(R.id.tv_agreement);
        // The agreement text arrives from the server asynchronously, so the link can only be
        // tapped once it is filled.
        Waits.until(() -> agreement.getText().length() > 0);
        agreement.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://app-host.example/agreement/android.html", opened.getStringExtra("content"));

        type(R.id.et_phNo, "13800000000");
        tap(R.id.tv_login_yzm);
        TextView code = activity.findViewById(R.id.tv_login_yzm);
        // After the code is sent the button counts down from 60 seconds, which the disabled check
        // below confirms.
        Waits.until(() -> code.getText().toString().equals("60s后重新获取"));
        assertEquals("验证码已发送至您的手机,请查收!", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", request("/mobile_api/aliyun-dysms-php-sdk/api_demo/api_Sms.php").get("mobile"));
        assertFalse(code.isEnabled());

        type(R.id.et_yanzheng, "1234");
        tap(R.id.btn_login);
        Waits.until(() -> activity.isFinishing());
        assertEquals("1024", SPUtils.getUserID());
        assertEquals("13800000000", SPUtils.getMobile());
        Map<String, String> sent = request("/mobile_api/login/action_login.php");
        assertEquals("1234", sent.get("code"));
        // With no extras the tjr field is sent empty.
        assertEquals("", sent.get("tjr"));
        // A successful code login also calls the mindex login path with the mobile number.
        assertEquals("13800000000", request("/mobile_api/mindex/action_login.php").get("mobile"));
    }

    @Test
    public void loginFormChecksShowTheirMessagesAndSendNothing() throws Exception {
        open();
        tap(R.id.rb_password);
        // With an empty phone field the first check to fail is the phone number.
        tap(R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phNo, "13800000000");
        tap(R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        tap(R.id.rb_yzm);
        // In code mode a seven-digit number fails the phone check.
        type(R.id.et_phNo, "1380000");
        tap(R.id.btn_login);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phNo, "13800000000");
        // A two-digit code gets the same message as no code at all.
        type(R.id.et_yanzheng, "12");
        tap(R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The short sleep and idle give any stray asynchronous request time to reach the log
        // before the checks below.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(request("/mobile_api/login/action_login.php"));
        for (StandInServer.Entry e : StandInServer.log()) {
            // No password login request (mindex path with m=login) may appear, whatever other
            // requests were made.
            assertFalse("login".equals(e.params.get("m")) && "/mobile_api/mindex/action_login.php".equals(e.path));
        }
        assertNull(SPUtils.getUserID());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedSmsLoginShowsTheServersMessage() throws Exception {
        File data = folder.newFolder();
        File login = new File(data, "login/action_login.php__login.json");
        login.getParentFile().mkdirs();
        // This is the only reply in the folder, so the SMS login gets status 0 and the message the
        // test waits for.
        Files.write(login.toPath(), "{\"status\":\"0\",\"msg\":\"验证码错误\"}".getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = data;
        open();
        type(R.id.et_phNo, "13800000000");
        type(R.id.et_yanzheng, "9999");
        tap(R.id.btn_login);
        Waits.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login saves no user and leaves the screen open.
        assertNull(SPUtils.getUserID());
        assertTrue(!activity.isFinishing());
    }
}
