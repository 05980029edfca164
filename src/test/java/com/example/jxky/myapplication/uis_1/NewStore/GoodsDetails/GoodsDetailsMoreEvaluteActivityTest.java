/*
 * Checks the full review list for goods 6201. The first request asks for page 0 with succ 0, the
 * list fills with three reviews, and the second filter tab shows the count of reviews with images.
 * After a tall layout, the test reads one review's text, photo grid and star row, then a review
 * with neither text nor photos. Last, picking the fifth filter tab must send a new request for
 * page 0, which badReviews() finds in the log.
 */
package com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsMoreEvaluteActivityTest {

    @Test
    public void listsReviewsWithImagesStarsAndFilterTabs() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        GoodsDetailsMoreEvaluteActivity activity = Robolectric.buildActivity(GoodsDetailsMoreEvaluteActivity.class,
                new Intent().putExtra("goods_id", 6201)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_evalute);
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        // Entry 0 is the first request after clearLog, the one the activity sends as it starts.
        StandInServer.Entry first = StandInServer.log().get(0);
        assertEquals("6201", first.params.get("goods_id"));
        assertEquals("0", first.params.get("page"));
        assertEquals("0", first.params.get("succ"));
        FlexRadioGroup tabs = activity.findViewById(R.id.rg_evaluate);
        assertEquals("有图 2", ((RadioButton) tabs.getChildAt(1)).getText().toString());

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("换油后很顺。", ((TextView) row.findViewById(R.id.tv_shop_discuss)).getText().toString());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recy_photo)).getAdapter().getItemCount());
        // The star row is checked only by its child count, five.
        assertEquals(5, ((LinearLayout) row.findViewById(R.id.ll_pfdj)).getChildCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("该用户很懒，没有留下文字评论~", ((TextView) second.findViewById(R.id.tv_shop_discuss)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.recy_photo).getVisibility());

        // Cleared so that a request with succ 4 found later can only come from the tab change, not
        // from the initial load.
        StandInServer.clearLog();
        ((RadioButton) tabs.getChildAt(4)).setChecked(true);
        // the bad-review tab asks again from the first page
        Waits.until(() -> badReviews() != null);
        assertEquals("0", badReviews().params.get("page"));
    }

    /**
     * Returns the first logged request whose succ parameter is "4", or null while none is logged;
     * the wait above polls on this.
     */
    private static StandInServer.Entry badReviews() {
        for (StandInServer.Entry e : StandInServer.log()) {
            if ("4".equals(e.params.get("succ"))) {
                return e;
            }
        }
        return null;
    }
}
