/*
 * Checks the model shop screen from start to finish. The test starts the activity and waits until
 * its list holds two goods and the total price label is filled. It then checks the shop id sent in
 * the first logged request and lays the window out so rows exist. Finally it taps a row and the
 * shop button and checks the intents they start. setUp clears Debounce state and the StandInServer
 * log and stores a UserID in MyApp.sp, so each test begins from the same state.
 */
package com.example.jxky.myapplication.uis_2.Model_shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.Store.StoreXqActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ModelShopActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears click state left by an earlier test, since this test later taps through
        // Debounce.click.
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        // commit() writes synchronously, so the UserID is stored before the activity is built in
        // the test.
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @Test
    public void showsShop838WithItsGoodsAndOpensIt() throws Exception {
        ModelShopActivity activity = Robolectric.buildActivity(ModelShopActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_modeshop);
        TextView price = activity.findViewById(R.id.tv_modeshop_price);
        // Both conditions are awaited together: the list count and the price label can be filled
        // at different moments.
        Waits.until(() -> list.getAdapter().getItemCount() == 2 && price.getText().length() > 0);
        assertEquals("¥128600", price.getText().toString());
        // clearLog in setUp makes entry 0 the first request this activity sent.
        assertEquals("838", StandInServer.log().get(0).params.get("shop_id"));

        // A RecyclerView creates no row views until it is measured and laid out; a 4000-pixel-tall
        // window keeps position 1 within the laid-out rows, so findViewByPosition(1) is not null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Idling the main looper runs work posted during the layout pass before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("原价:109.00", ((TextView) row.findViewById(R.id.tv_modeshop_price1)).getText().toString());
        assertEquals("销量: 342件", ((TextView) row.findViewById(R.id.tv_modeshop_sales)).getText().toString());

        // Tapping the second row starts the goods detail screen with that row's goods id.
        row.performClick();
        assertEquals("2002", shadowOf(activity).getNextStartedActivity().getStringExtra("godsId"));
        // The shop button is tapped through Debounce.click rather than performClick.
        Debounce.click(activity.findViewById(R.id.iv_go_modeshop));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreXqActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("838", store.getStringExtra("id"));
    }
}
