/*
 * Drives GoodsXq2Activity for shop 12 against StandInServer, checking the shop header, the goods
 * grid, opening a goods item, the back control, the sort controls and the category drawer. setUp
 * starts the server, re-opens ButterKnife's click gate, builds the activity and waits for two grid
 * items before laying the window out, so every test starts with bound rows. The sort and drawer
 * tests read the server's request log and clear it before each tap, so the entries they read are
 * the requests that tap caused.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsXq2ActivityTest {

    private GoodsXq2Activity activity;

    @Before
    public void setUp() throws Exception {
        // Set on every run because other test classes may leave the server pointed at a temporary
        // folder.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // ButterKnife drops a tap until the looper has run after the previous one; a tap that ended
        // an earlier test leaves it off
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, so the target is null; setting it to true lets the first tap of
        // this test through.
        clicks.setBoolean(null, true);
        activity = Robolectric.buildActivity(GoodsXq2Activity.class,
                new Intent().putExtra("shopId", "12")).setup().get();
        // The grid fills asynchronously from the server's reply, so wait for both goods before
        // measuring; rows laid out before that would be empty.
        Waits.until(() -> grid().getAdapter().getItemCount() == 2);
        layout();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        // Exact 1080 by 4000 specs give the RecyclerView a real size, so it attaches the rows that
        // findViewByPosition later looks up; without a layout pass it returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Runs the work that layout posts, such as binding the attached rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recy_gods_xq2);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The params of the last shop-page load after clearing the log and tapping view id. */
    private java.util.Map<String, String> loadAfter(int id) throws Exception {
        // Idling first lets the click gate reopen after the previous tap; without it a second tap
        // in a row would send no request.
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.clearLog();
        activity.findViewById(id).performClick();
        Waits.until(() -> !StandInServer.log().isEmpty());
        // Returns the params of the newest entry, which, with the log cleared above, is a request
        // made after this tap.
        return StandInServer.log().get(StandInServer.log().size() - 1).params;
    }

    @Test
    public void showsHeaderAndGoodsAndOpensAGoods() throws Exception {
        assertEquals("城北汽车服务中心", text(R.id.tv_gods_xq2_shop_name));
        assertEquals("收藏 36", text(R.id.tv_gods_xq2_sc_number));
        assertEquals("销量 1260", text(R.id.tv_gods_xq2_saleas));
        assertEquals("收藏", text(R.id.tv_gods_xq_collect));
        // Works only because setUp has laid the grid out; position 0 is the first goods item of
        // the reply.
        View first = grid().getLayoutManager().findViewByPosition(0);
        assertEquals("全合成机油 4L", ((TextView) first.findViewById(R.id.tv_history_goods_name)).getText().toString());
        assertEquals("¥320.00", ((TextView) first.findViewById(R.id.tv_gods_cost_price)).getText().toString());
        first.performClick();
        // Pops the intent recorded by the click, so a later call would not see it again.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1021", intent.getStringExtra("godsId"));
        assertEquals("0", intent.getStringExtra("type"));
        // the back control is bound by its raw id
        assertEquals(2131689870, R.id.iv_gods_xq2_back);
        // The click goes through the same raw id the assertion above pins, so a renumbered
        // resource fails there, not here.
        activity.findViewById(2131689870).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sortsFlipBetweenAscendingAndDescendingAndResetEachOther() throws Exception {
        // price first ascending, then descending; the sales order is dropped meanwhile
        java.util.Map<String, String> p = loadAfter(R.id.tv_gods_xq2_jg);
        assertEquals("asc", p.get("byprice"));
        assertEquals("", p.get("sales"));
        // The shop id sent is the shopId extra given in setUp.
        assertEquals("12", p.get("shop_id"));
        assertEquals("desc", loadAfter(R.id.tv_gods_xq2_jg).get("byprice"));
        p = loadAfter(R.id.tv_gods_xq2_xl);
        assertEquals("asc", p.get("sales"));
        assertEquals("", p.get("byprice"));
        // A price tap after a sales tap starts over at asc instead of continuing from the earlier
        // desc.
        assertEquals("asc", loadAfter(R.id.tv_gods_xq2_jg).get("byprice"));
        // The remaining sort control sends both sort fields empty.
        p = loadAfter(R.id.tv_gods_xq2_zh);
        assertEquals("", p.get("byprice"));
        assertEquals("", p.get("sales"));
    }

    @Test
    public void categoryDrawerFiltersByTheTappedCategory() throws Exception {
        activity.findViewById(R.id.rb_gods_xq_fl).performClick();
        // The drawer's list is only measured after a new layout pass, so its rows exist only from
        // here on.
        layout();
        RecyclerView categories = activity.findViewById(R.id.recy_gods_xq2_drawer);
        // Three categories: position 0 clears the filter and position 2 carries cid 237, as traced
        // below.
        assertEquals(3, categories.getAdapter().getItemCount());
        StandInServer.clearLog();
        categories.getLayoutManager().findViewByPosition(2).performClick();
        Waits.until(() -> !StandInServer.log().isEmpty());
        // Index 0 is safe because the log was cleared just before the tap.
        assertEquals("237", StandInServer.log().get(0).params.get("cid"));
        StandInServer.clearLog();
        categories.getLayoutManager().findViewByPosition(0).performClick();
        Waits.until(() -> !StandInServer.log().isEmpty());
        // The first row sends an empty cid, which drops the category filter.
        assertEquals("", StandInServer.log().get(0).params.get("cid"));
    }
}
