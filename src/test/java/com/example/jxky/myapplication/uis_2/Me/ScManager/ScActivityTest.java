/*
 * Opens the collections list for UserID "7" and waits for its two rows. The first test checks the
 * request's loging_in_id and a row's price. It then covers edit mode: an empty delete, one checked
 * row, select-all, a row's own delete button, and a tap that opens GodsXqActivity. The second test
 * checks that a tick survives leaving and re-entering edit mode. box() finds a row's checkbox by
 * adapter position, and deleted() waits for each delete and the reload that follows it.
 */
package com.example.jxky.myapplication.uis_2.Me.ScManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/** My collections: the goods, and in edit mode the checked rows or all of them deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScActivityTest {

    private ScActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
        activity = Robolectric.buildActivity(ScActivity.class).setup().get();
        list = activity.findViewById(R.id.recy_sc);
        Waits.until(() -> list.getChildCount() == 2);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row with no bound holder, so this needs
     * both rows to be laid out.
     */
    private CheckBox box(int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_refund);
    }

    /** The ids that a delete sent; waits for the list to come back after it. */
    private String deleted() throws Exception {
        // the list asked again, and its answer has reached the screen
        Waits.until(() -> StandInServer.log().size() == 2 && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The log is read into a local before clearLog, and its entries are used afterwards: entry
        // 0 is the delete, and entry 1 must be the "sclist" reload.
        List<StandInServer.Entry> log = StandInServer.log();
        StandInServer.clearLog();
        assertEquals("sclist", log.get(1).params.get("m"));
        // Two rows must be back before the next step, as the reload lists both again.
        Waits.until(() -> list.getChildCount() == 2);
        // A multi-select delete sends "ids" as comma-terminated text, for example "82," for row 1
        // alone.
        return log.get(0).params.get("ids");
    }

    @Test
    public void inEditModeTheCheckedRowsOrAllRowsAreDeleted() throws Exception {
        assertEquals("7", StandInServer.log().get(0).params.get("loging_in_id"));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The price is shown with a "¥" prefix and two decimals.
        assertEquals("¥560.00", ((TextView) row.findViewById(R.id.tv_category_pice)).getText().toString());
        assertEquals(View.GONE, box(0).getVisibility());
        // From here the log holds only the requests that the edit-mode steps cause.
        StandInServer.clearLog();

        Debounce.click(activity.findViewById(R.id.tv_actionbar_right));
        Waits.until(() -> box(0).getVisibility() == View.VISIBLE);
        // Entering edit mode switches the action bar label and shows the delete bar.
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_actionbar_right)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_all_delete).getVisibility());

        Debounce.click(activity.findViewById(R.id.tv_all_dele));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // An empty selection shows a toast and sends no request.
        assertEquals(0, StandInServer.log().size());

        box(1).performClick();
        Debounce.click(activity.findViewById(R.id.tv_all_dele));
        assertEquals("82,", deleted());

        CheckBox all = activity.findViewById(R.id.cb_all);
        Debounce.click(all);
        Waits.until(() -> box(0).isChecked() && box(1).isChecked());
        assertEquals("取消全选", all.getText().toString());
        Debounce.click(activity.findViewById(R.id.tv_all_dele));
        // Select-all sends both IDs in row order, as "81,82,".
        assertEquals("81,82,", deleted());

        // a row's own swipe button deletes it alone; a tap opens the goods
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(0).performClick();
        assertEquals("81", deleted());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commn_item_parent).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("godsId"));
    }

    /** A row ticked in edit mode stays ticked when edit mode is left and entered again: its id is deleted. */
    @Test
    public void aTickedRowStaysTickedWhenEditModeIsLeftAndEnteredAgain() throws Exception {
        TextView edit = activity.findViewById(R.id.tv_actionbar_right);
        Debounce.click(edit);
        Waits.until(() -> box(1).getVisibility() == View.VISIBLE);
        // Row 1 is ticked once, then edit mode is left and entered again before its box is
        // checked.
        box(1).performClick();
        Debounce.click(edit);
        Waits.until(() -> box(1).getVisibility() == View.GONE);
        Debounce.click(edit);
        Waits.until(() -> box(1).getVisibility() == View.VISIBLE);
        assertTrue("row 82 still ticked", box(1).isChecked());
        StandInServer.clearLog();
        Debounce.click(activity.findViewById(R.id.tv_all_dele));
        // After the round trip the kept tick still sends "82,".
        assertEquals("82,", deleted());
    }
}
