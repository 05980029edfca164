/*
 * Checks the address form's validation, region picker and save request against StandInServer.
 * save() clicks save and advances the main looper in steps until the expected message appears
 * anywhere under the decor view, then asserts on it. text() is the depth-first search behind that,
 * and it also finds the picker's confirm button. A new address is sent with id -1 and the typed
 * fields. An address opened with from "1" and a bean is sent under the bean's id. saved() reads
 * the first add_ress request in the log.
 */
package com.example.jxky.myapplication.uis_2.Me.AddressManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.Bean.Address;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import standin.StandInServer;

/** The address form: its checks, the region picker, and saving a new or an edited address. */
@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    /** A text shown anywhere under the view (the snackbar sits in the content view). */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, String> saved() {
        for (StandInServer.Entry e : StandInServer.log()) {
            if ("add_ress".equals(e.params.get("m"))) {
                return e.params;
            }
        }
        return null;
    }

    private static void save(EditAddressActivity activity, String message) throws Exception {
        Debounce.click(activity.findViewById(R.id.btn_save_address));
        // a snackbar waits for the one before it to time out and slide away: let the clock run
        for (int i = 0; i < 100 && text(activity.getWindow().getDecorView(), message) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(message, text(activity.getWindow().getDecorView(), message));
    }

    private static void type(EditAddressActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void eachEmptyOrWrongFieldIsRefusedWithItsMessageAndNothingIsSent() throws Exception {
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        save(activity, "收件人姓名字不能为空");
        // Sixteen characters, one more than the 15 the next message allows.
        type(activity, R.id.et_address_name, "一二三四五六七八九十一二三四五六");
        save(activity, "收件人姓名不能超过15个字符");
        type(activity, R.id.et_address_name, "张三");
        // Seven digits, short of the 11 the phone message asks for.
        type(activity, R.id.et_address_phone, "1380000");
        save(activity, "请输入11位手机号码");
        type(activity, R.id.et_address_phone, "13800000001");
        save(activity, "地区不能为空");

        // Confirms whatever the picker starts on. The test then checks only that the label has
        // three dash-separated parts, not which region it is.
        Debounce.click(activity.findViewById(R.id.tv_address_location));
        Dialog picker = ShadowDialog.getLatestDialog();
        text(picker.getWindow().getDecorView(), "确定").performClick();
        String region = ((TextView) activity.findViewById(R.id.tv_address_location)).getText().toString();
        assertEquals(3, region.split("-").length);

        save(activity, "详细地址不能为空");
        // Three characters is too short. The accepted 人民中路18号 later has seven.
        type(activity, R.id.et_detailed_Address, "人民路");
        save(activity, "详细地址至少要大于5个字符");
        // No add_ress request was logged, so every refused save stopped before sending.
        assertEquals(null, saved());

        type(activity, R.id.et_detailed_Address, "人民中路18号");
        Debounce.click(activity.findViewById(R.id.btn_save_address));
        // A successful save finishes the activity. Waiting for that puts the saved() reads after
        // the save.
        Waits.until(() -> activity.isFinishing());
        Map<String, String> sent = saved();
        assertEquals("7", sent.get("userid"));
        assertEquals("张三", sent.get("name"));
        assertEquals("13800000001", sent.get("mobile"));
        // The label is split into province, city and area for the request, so joining them with
        // dashes gives the label back.
        assertEquals(region, sent.get("province") + "-" + sent.get("city") + "-" + sent.get("area"));
        assertEquals("人民中路18号", sent.get("address"));
        assertEquals("-1", sent.get("id"));
    }

    @Test
    public void anEditedAddressIsSavedUnderItsOwnId() throws Exception {
        // The bean is built with Gson from JSON in the form of a server row, so no setters are
        // needed.
        Address.DataBean bean = new Gson().fromJson("{\"id\":\"12\",\"user_name\":\"李四\",\"mobile\":\"13800000002\","
                + "\"province\":\"云南省\",\"city\":\"昆明市\",\"area\":\"盘龙区\",\"address\":\"北京路200号\"}", Address.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class);
        intent.putExtra("from", "1");
        intent.putExtra("bean", bean);
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        assertEquals("云南省-昆明市-盘龙区", ((TextView) activity.findViewById(R.id.tv_address_location)).getText().toString());
        // Only the phone changes. The id and area are then checked to come from the bean
        // unchanged.
        type(activity, R.id.et_address_phone, "13900000009");
        Debounce.click(activity.findViewById(R.id.btn_save_address));
        Waits.until(() -> activity.isFinishing());
        assertNotNull(saved());
        assertEquals("12", saved().get("id"));
        assertEquals("13900000009", saved().get("mobile"));
        assertEquals("盘龙区", saved().get("area"));
        assertTrue(activity.isFinishing());
    }
}
