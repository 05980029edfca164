package com.example.jxky.myapplication.uis_2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialSaleActivityTest {

    @Test
    public void categoriesSwitchTheListAndARowOpensTheDiscountedGoods() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        // Clearing the log right after start leaves the screen's first request at index 0, which
        // the api_val check below reads.
        StandInServer.clearLog();
        SpecialSaleActivity activity = Robolectric.buildActivity(SpecialSaleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_mrtm);
        // The adapter is filled only once the network answer arrives, so the test polls until the
        // two stub rows are in rather than asserting at once.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        // The first load is expected to send api_val "daysale".
        assertEquals("daysale", StandInServer.log().get(0).params.get("api_val"));
        activity.findViewById(R.id.rb_mrtm_scxt).performClick();
        View root = activity.getWindow().getDecorView();
        // A Robolectric window is not measured or laid out on its own. Laying out the decor view
        // at 1080x2000 is what lets the layout manager attach row views; without it,
        // findViewByPosition would find no row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        // Runs main-looper work that is still pending, such as list updates posted after the
        // category switch, before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second row of the list as it stands after the switch.
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("3M 雨刮片 24寸", ((TextView) second.findViewById(R.id.tv_catagroy_name)).getText().toString());
        assertEquals("官网价69.00", ((TextView) second.findViewById(R.id.tv_maker_price)).getText().toString());
        // Clicking the row itself, not a child view, is expected to start the goods-detail screen;
        // getNextStartedActivity takes that intent off the shadow's queue.
        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), intent.getComponent().getClassName());
        // The ids are checked as string extras, so getStringExtra would return null if they were
        // put as numbers.
        assertEquals("3302", intent.getStringExtra("godsId"));
        assertEquals("4302", intent.getStringExtra("discount_pro_id"));
        assertEquals("506", intent.getStringExtra("activityId"));
        assertEquals("1", intent.getStringExtra("discount_id"));
    }
}
