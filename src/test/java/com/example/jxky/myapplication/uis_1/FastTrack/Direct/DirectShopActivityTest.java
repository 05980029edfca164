package com.example.jxky.myapplication.uis_1.FastTrack.Direct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DirectShopActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
    }

    private static RecyclerView shown(Activity activity, int listId, int rows) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // The rows come from an asynchronous request, so the test polls the adapter count. Until
        // the layout below runs, findViewByPosition has no views to return.
        Waits.until(() -> list.getAdapter().getItemCount() == rows);
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 4000 window is tall enough to lay out every expected row at once. Idling
        // the main looper then runs any work the layout or adapter posted.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void aDirectShopOpensItsGoodsAndAProduct() throws Exception {
        Activity shops = Robolectric.buildActivity(DirectShopActivity.class).setup().get();
        View row = shown(shops, R.id.recy_direct_shop, 2).getLayoutManager().findViewByPosition(0);
        assertEquals("米其林轮胎直营店", ((TextView) row.findViewById(R.id.tv_directs_shop_name)).getText().toString());
        assertEquals("访客量356", ((TextView) row.findViewById(R.id.tv_directs_shop_fk)).getText().toString());

        row.findViewById(R.id.iv2).performClick();
        // This takes the product intent off the started-activity queue, so the next
        // getNextStartedActivity call sees the intent from the tv_next click.
        assertEquals("2004", shadowOf(shops).getNextStartedActivity().getStringExtra("godsId"));
        row.findViewById(R.id.tv_next).performClick();
        Intent goods = shadowOf(shops).getNextStartedActivity();
        assertEquals(DirectGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("31", goods.getStringExtra("shopId"));

        // The log is cleared here so that entry 0 is the first request DirectGoodsActivity sends,
        // which must carry the shop id 31 passed in the intent.
        StandInServer.clearLog();
        Activity direct = Robolectric.buildActivity(DirectGoodsActivity.class, goods).setup().get();
        RecyclerView list = shown(direct, R.id.recy_direct_goods, 3);
        assertEquals("31", StandInServer.log().get(0).params.get("shop_id"));
        assertEquals("米其林轮胎直营店", ((TextView) direct.findViewById(R.id.tv_actionbar_title)).getText().toString());
        // Row 1 of the three goods maps to product 2002. The shop row above linked its image to
        // 2004.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent product = shadowOf(direct).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2002", product.getStringExtra("godsId"));
    }
}
