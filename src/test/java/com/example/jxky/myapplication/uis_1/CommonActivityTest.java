/*
 * Opens CommonActivity for category "3" and waits for its two goods. It then checks the request,
 * the title and the second row, and that tapping the row opens the goods detail screen with that
 * goods' id.
 */
package com.example.jxky.myapplication.uis_1;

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
public class CommonActivityTest {

    @Test
    public void showsTheCategorysGoodsAndOpensOne() throws Exception {
        // There is no @Before, so the data directory, start and log reset happen here, and dataDir
        // is set because another class redirects it.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class,
                new Intent().putExtra("category", "3")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_common);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first logged request is the goods query, and it carries the category from the
        // intent.
        assertEquals("3", StandInServer.log().get(0).params.get("category"));
        assertEquals("机油", ((TextView) activity.findViewById(R.id.tv_actionbar_title)).getText().toString());
        View root = activity.getWindow().getDecorView();
        // The window is laid out at 1080×2000 and the looper idled so row 1 has a view, because
        // otherwise findViewByPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("美孚速霸2000 5W-30 4L", ((TextView) second.findViewById(R.id.tv_catagroy_name)).getText().toString());
        assertEquals("销量: 98", ((TextView) second.findViewById(R.id.tv_seales2)).getText().toString());
        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), intent.getComponent().getClassName());
        // Both extras are strings: godsId is the tapped goods' id, and type is "0".
        assertEquals("3102", intent.getStringExtra("godsId"));
        assertEquals("0", intent.getStringExtra("type"));
    }
}
