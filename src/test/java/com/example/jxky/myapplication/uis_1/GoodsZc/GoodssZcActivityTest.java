/*
 * Checks that GoodssZcActivity loads its three category tabs and two brands from StandInServer,
 * each brand row holding a nested ListView of that brand's goods. Rows are built by calling the
 * adapters' getView directly instead of laying the list out, and the names of the first brand and
 * of its second goods are compared with the server's reply.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodssZcActivityTest {

    @Test
    public void showsEachBrandWithItsGoods() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        GoodssZcActivity activity = Robolectric.buildActivity(GoodssZcActivity.class).setup().get();
        ListView brands = activity.findViewById(R.id.lv_goods);
        // The brand list arrives asynchronously, so wait until the adapter exists and holds both
        // brands before reading any row.
        Waits.until(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 2);
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_selelctor)).getTabCount());
        // rows are read straight from the adapter: laying the list out re-binds the brand list on
        // every scroll report, which the test's looper would run without end
        View first = brands.getAdapter().getView(0, null, brands);
        assertEquals("壳牌", ((TextView) first.findViewById(R.id.tv1)).getText().toString());
        // The view with id tv2 is a ListView of goods; the first brand's list holds two.
        ListView products = first.findViewById(R.id.tv2);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("壳牌超凡喜力 0W-40 4L",
                ((TextView) products.getAdapter().getView(1, null, products).findViewById(R.id.tv_goods_name)).getText().toString());
    }
}
