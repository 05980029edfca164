/*
 * Opens the store page for shop id 838 with user 2048 and waits until the shop name and the
 * offline packages list have loaded from StandInServer. It then lays the window out tall enough
 * for every row to exist. Each test finds its check boxes by walking the view tree of a container.
 * It then checks the counted total and either the logged "add" request or the intent that opens
 * PtOrderDetailsActivity.
 */
package com.example.jxky.myapplication.uis_1.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The older store page (shop 838 of the model shop): the offline packages and the own services tabs. */
@RunWith(RobolectricTestRunner.class)
public class StoreXqActivityTest {

    private StoreXqActivity activity;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
        // The "id" extra picks the shop; it comes back as "shopid" both in the cart request and in
        // the order intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreXqActivity.class).putExtra("id", "838");
        activity = Robolectric.buildActivity(StoreXqActivity.class, intent).setup().get();
        ListView offline = activity.findViewById(R.id.lv_safeness);
        // The store name, the list adapter and its two package entries arrive separately, so all
        // three are awaited together.
        Waits.until(() -> text(R.id.tv_md_name).equals("样板店") && offline.getAdapter() != null && offline.getAdapter().getCount() == 2);
        layout();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // 8000 pixels is tall enough that the list views create a row for every entry; rows left
        // off screen would have no check box to find.
        root.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk in child order, so the boxes come back in the order the rows are laid out.
     */
    private static void checkBoxes(View view, List<CheckBox> found) {
        if (view instanceof CheckBox) found.add((CheckBox) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkBoxes(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private List<CheckBox> checkBoxesOf(int containerId) {
        List<CheckBox> found = new ArrayList<>();
        checkBoxes(activity.findViewById(containerId), found);
        return found;
    }

    /** Taking an offline package puts it, with its gift, into the cart of the store being viewed. */
    @Test
    public void offlinePackagesCountAndGoToTheCartWithTheirGift() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pa_submit).getVisibility());
        // Packages 801, 802 | 803 and the gift 804: taking 803 counts 1 and its 1500 points.
        List<CheckBox> boxes = checkBoxesOf(R.id.lv_safeness);
        // Four boxes for the two entries: 801 and 802 in the first, then 803 and its gift 804 in
        // the second.
        assertEquals(4, boxes.size());
        boxes.get(2).performClick();
        assertEquals("共 1件", text(R.id.tv_tc_num));
        assertEquals("合计: 1500.0 元", text(R.id.tv_pa_hj));

        Debounce.click(activity.findViewById(R.id.tv_pa_submit));
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("paTc") != null);
        // The cart request is the newest entry in the log, since the wait above only ends after it
        // has been answered.
        Map<String, String> sent = StandInServer.log().get(StandInServer.log().size() - 1).params;
        assertEquals("add", sent.get("m"));
        // The gift's id follows the package's, and "num" gives one count for each id, matched by
        // position.
        assertEquals("803,804", sent.get("childid"));
        assertEquals("1,1", sent.get("num"));
        assertEquals("838", sent.get("shopid"));
    }

    @Test
    public void ownServicesKeepARunningPriceAndOrderTheChecked() throws Exception {
        ((TabLayout) activity.findViewById(R.id.store_tab)).getTabAt(1).select();
        // Selecting a tab posts work to the main looper; idling and laying out again builds the
        // rows of the services list.
        shadowOf(Looper.getMainLooper()).idle();
        layout();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        List<CheckBox> services = checkBoxesOf(R.id.recy_service);
        assertEquals(2, services.size());
        // The total follows setChecked alone, with no click, so it reacts to any change of the
        // check state.
        services.get(0).setChecked(true);
        services.get(1).setChecked(true);
        assertEquals("合计: ¥123.0", text(R.id.tv_total_price));
        services.get(0).setChecked(false);
        // Unchecking the first service takes 35.0 off 123.0, leaving the second service's 88.0.
        assertEquals("合计: ¥88.0", text(R.id.tv_total_price));

        Debounce.click(activity.findViewById(R.id.tv_store_go_order));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertNotNull(order);
        assertEquals(PtOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // Only the still-checked service 702 is sent, with a count of 1, each list ending in a
        // comma.
        assertEquals("702,", order.getStringExtra("pro_id"));
        assertEquals("1,", order.getStringExtra("num"));
        assertEquals("838", order.getStringExtra("shopid"));
    }
}
