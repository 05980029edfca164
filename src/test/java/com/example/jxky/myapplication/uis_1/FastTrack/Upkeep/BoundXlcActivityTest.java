package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.NewStore.Order.StoreOrderTechnicianActivity;
import com.example.jxky.myapplication.uis_1.NewStore.ShopTypeActivity2;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.StandInServer;

/** Binding a repair shop, a technician and a plate, then paying the card or package order. */
@RunWith(RobolectricTestRunner.class)
public class BoundXlcActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        // The stored user id 7 is asserted later as the order's user_id.
        MyApp.sp.edit().putString("UserID", "7").commit();
        Debounce.reset();
    }

    private static BoundXlcActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoundXlcActivity.class).putExtras(extras);
        return Robolectric.buildActivity(BoundXlcActivity.class, intent).setup().get();
    }

    /**
     * shows walks the view tree depth first. It returns true only for a TextView whose text equals
     * the given text exactly and which is shown. A matching view that is hidden gives false, and
     * the search goes on with its siblings.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.isShown();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent paid(BoundXlcActivity activity) throws Exception {
        // peekNextStartedActivity leaves the intent in the queue, so the poll does not consume it
        // before getNextStartedActivity takes it on the next line.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("upkeepcard", pay.getStringExtra("from"));
        // Card and package orders both expect from "upkeepcard" and version 2, whatever from value
        // the screen was opened with.
        assertEquals(2, pay.getIntExtra("version", 0));
        return pay;
    }

    @Test
    public void aTechnicianNeedsAShopAndTheCardIsOrderedForTheChosenShopTechnicianAndPlate() throws Exception {
        BoundXlcActivity activity = open(new Intent().putExtra("card_id", 22).putExtra("from", "vipcar"));
        activity.findViewById(R.id.tv_select_tech).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no shop chosen, the technician click must show the prompt somewhere in the window
        // and must start no activity.
        assertTrue(shows(activity.getWindow().getDecorView(), "请选择修理厂"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tv_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shops = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopTypeActivity2.class.getName(), shops.getComponent().getClassName());
        // receiveResult stands in for returning from the shop picker with shop 15. The picker
        // label then shows the returned name.
        shadowOf(activity).receiveResult(shops, Activity.RESULT_OK, new Intent().putExtra("mdID", "15").putExtra("name", "城东汽修厂"));
        assertEquals("城东汽修厂", ((TextView) activity.findViewById(R.id.tv_select)).getText().toString());

        activity.findViewById(R.id.tv_select_tech).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent techs = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreOrderTechnicianActivity.class.getName(), techs.getComponent().getClassName());
        // The shop id comes back as the string "15" but must reach the technician screen as the
        // int 15.
        assertEquals(15, techs.getIntExtra("shop_id", 0));
        shadowOf(activity).receiveResult(techs, Activity.RESULT_OK,
                new Intent().putExtra("technician_id", "9").putExtra("technician_username", "王师傅"));
        assertEquals("王师傅", ((TextView) activity.findViewById(R.id.tv_select_tech)).getText().toString());

        // the province comes from the pop-up grid: 云 is the 7th, after the header
        activity.findViewById(R.id.tv_jc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = (RecyclerView) pop.getContentView();
        // The pop-up's content is not measured by the activity's layout pass, so it is laid out
        // here by hand. AT_MOST lets the grid take its own height, up to 2000.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Adapter position 7 is the grid cell expected to set 云.
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        assertEquals("云", ((TextView) activity.findViewById(R.id.tv_jc)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_check_cp_number)).setText("A12345");

        activity.findViewById(R.id.tv_next).performClick();
        Intent pay = paid(activity);
        assertEquals("VC202612130001", pay.getStringExtra("order_seqno"));
        assertEquals(599.0, pay.getDoubleExtra("amount_pay_able", 0), 0);
        // The order request is the last one logged, after any the earlier steps sent.
        Map<String, String> order = StandInServer.log().get(StandInServer.log().size() - 1).params;
        assertEquals("22", order.get("card_id"));
        assertEquals("15", order.get("franchisee_id"));
        assertEquals("9", order.get("franchisee_tech_id"));
        // The plate is sent as province and number joined by a comma: 云 and A12345 give 云,A12345.
        assertEquals("云,A12345", order.get("plate_number"));
        assertEquals("7", order.get("user_id"));
    }

    @Test
    public void aShopGivenByTheCallerIsKeptAndAPackageIsOrderedWhenSkipping() throws Exception {
        // A package order comes in with from "taocan", its index 12, and a shop the caller already
        // chose.
        BoundXlcActivity activity = open(new Intent().putExtra("index", 12).putExtra("from", "taocan")
                .putExtra("shop_id", 12).putExtra("shop_name", "健行快养官方旗舰店"));
        // When the caller gives a shop, the shop picker is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_select).getVisibility());
        activity.findViewById(R.id.tv_skip).performClick();
        Intent pay = paid(activity);
        assertEquals("UK202612130001", pay.getStringExtra("order_seqno"));
        Map<String, String> order = StandInServer.log().get(StandInServer.log().size() - 1).params;
        assertNotNull(order);
        assertEquals("12", order.get("shop_id"));
        assertEquals("12", order.get("id"));
        // Skipping leaves province and number empty, so the plate is sent as the comma alone.
        assertEquals(",", order.get("plate_number"));
    }
}
