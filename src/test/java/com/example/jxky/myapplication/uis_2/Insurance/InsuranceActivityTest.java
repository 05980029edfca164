/*
 * Drives the insurance quote form through Robolectric. Each test fills the three EditTexts with
 * submit(), clicks the button, drains the main looper and reads the next started Intent.
 * snackbar() walks the window's view tree for the last snackbar text. Shared preferences are
 * cleared before each test, so a run starts with no UserID, and the first submit goes to
 * LoginActivity. The quote test only checks the length of the Base64 tail of the URL and never
 * decrypts it.
 */
package com.example.jxky.myapplication.uis_2.Insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.Constants;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.Web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The insurance quote form: its checks, and the quote page with the encrypted fields. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceActivityTest {

    /**
     * An ID number the form accepts. The wrong-ID case uses the same characters with only the last
     * one changed.
     */
    private static final String ID = "11010519491231002X";
    private InsuranceActivity activity;

    @Before
    public void setUp() {
        // Clearing removes any UserID left by another test, and the LoginActivity assertion in
        // eachFieldIsCheckedInTurn depends on that.
        MyApp.sp.edit().clear().commit();
        activity = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
    }

    /**
     * Returns the Intent the click started, or null when the form stopped. getNextStartedActivity
     * also takes the Intent off the queue, so each call sees only its own launch.
     */
    private Intent submit(String name, String id, String plate) {
        ((EditText) activity.findViewById(R.id.et_owner_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_ID_number)).setText(id);
        ((EditText) activity.findViewById(R.id.et_cp_number)).setText(plate);
        activity.findViewById(R.id.btn_insurance).performClick();
        // Work posted to the main looper by the click runs here, before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the snackbar shown last, or null. */
    private String snackbar() {
        // A one-element array lets the recursive find hand its match back. It stays null when no
        // snackbar text view exists.
        String[] last = {null};
        find(activity.getWindow().getDecorView(), last);
        return last[0];
    }

    /**
     * A depth-first walk that overwrites last[0] at every match, so among several snackbar views
     * the last one in child order wins.
     */
    private static void find(View view, String[] last) {
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            last[0] = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }

    @Test
    public void eachFieldIsCheckedInTurn() {
        assertEquals(LoginActivity.class.getName(), submit("张三", ID, "A12345").getComponent().getClassName());

        MyApp.sp.edit().putString("UserID", "2048").commit();
        assertNull(submit("", ID, "A12345"));
        assertEquals("请填写姓名", snackbar());
        // a wrong ID number stops the form without a message
        assertNull(submit("张三", "110105194912310021", "A12345"));
        // The text is still the name message from the earlier submit, which is how the test sees
        // that the wrong ID showed nothing new.
        assertEquals("请填写姓名", snackbar());
        assertNull(submit("张三", ID, ""));
        assertEquals("车牌号不能为空", snackbar());
        assertNull(submit("张三", ID, "A1234"));
        assertEquals("车牌号不正确", snackbar());
        // "A*" quotes without a plate
        assertEquals(WebViewActivity.class.getName(), submit("张三", ID, "A*").getComponent().getClassName());
    }

    @Test
    public void goodInputOpensTheQuotePageWithTheEncryptedFields() {
        MyApp.sp.edit().putString("UserID", "2048").commit();
        EditText plate = activity.findViewById(R.id.et_cp_number);
        // The ID and plate are typed in lower case to show the form accepts them that way.
        Intent quote = submit("张三", ID.toLowerCase(), "a12345");
        // letters show in upper case; the plate check takes them either way
        assertEquals("A12345", plate.getTransformationMethod().getTransformation(plate.getText(), plate).toString());
        assertEquals(WebViewActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("Insurance", quote.getStringExtra("from"));
        String url = quote.getStringExtra("params");
        assertTrue(url.startsWith(Constants.ZAURL));
        byte[] cipher = Base64.decode(url.substring(Constants.ZAURL.length()), Base64.DEFAULT);
        // Accepts any positive multiple of 128 bytes, such as 128 or 256.
        assertTrue(cipher.length >= 128 && cipher.length % 128 == 0);
    }
}
