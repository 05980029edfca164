/*
 * Tests the factory carousel of ChooseCjActivity, whose ScaleLayoutManager reports the item in
 * front, then follows its intents into CompanyIntroActivity and ProjectIntroActivity. Each later
 * screen is built from the intent that the earlier one started. Lists are measured and laid out by
 * hand, so items and view holders exist before they are read.
 */
package com.example.jxky.myapplication.uis_1.CjProject;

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
import com.my.views.library.CustomLayoutManager.ScaleLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseCjActivityTest {

    @Before
    public void setUp() throws Exception {
        // dataDir is set before start() on every run, because another test class redirects it.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void theCarouselSnapsToAFactoryAndOpensTheOneInFront() throws Exception {
        ChooseCjActivity activity = Robolectric.buildActivity(ChooseCjActivity.class).setup().get();
        final RecyclerView carousel = (RecyclerView) activity.findViewById(R.id.recy_cj);
        Waits.until(() -> carousel.getAdapter() != null);
        assertEquals(3, carousel.getAdapter().getItemCount());
        // Laying the carousel out at 1080×1200 lets the layout manager place the three items and
        // report a current position.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 1200);
        ScaleLayoutManager manager = (ScaleLayoutManager) carousel.getLayoutManager();
        assertEquals(0, manager.getCurrentPosition());

        carousel.fling(3000, 0);
        // Advancing the main looper's clock by two seconds lets the fling and any snap settle
        // before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        int front = manager.getCurrentPosition();
        // Only a move forward is checked, because the exact position depends on the fling.
        assertTrue(front > 0);

        activity.findViewById(R.id.iv_button).performClick();
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyIntroActivity.class.getName(), intro.getComponent().getClassName());
        // The factory ids are taken as 31 upward in adapter order, so a front position of 1
        // expects id 32.
        assertEquals(31 + front, intro.getIntExtra("id", 0));
    }

    @Test
    public void theIntroListsTheProjectsAndOpensOne() throws Exception {
        Intent start = new Intent().putExtra("id", 31).putExtra("plant_name", "昆明轮胎厂");
        CompanyIntroActivity intro = Robolectric.buildActivity(CompanyIntroActivity.class, start).setup().get();
        // The title comes from the plant_name extra, before any response arrives.
        assertEquals("昆明轮胎厂", ((TextView) intro.findViewById(R.id.tv_actionbar_title)).getText().toString());
        final RecyclerView projects = (RecyclerView) intro.findViewById(R.id.recy_goods);
        Waits.until(() -> projects.getAdapter().getItemCount() == 2);
        assertEquals("31", StandInServer.log().get(0).params.get("id"));
        projects.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 1080, 300);
        // findViewHolderForAdapterPosition returns null unless the list has been laid out, which
        // is why the 1080×300 layout is done just above.
        projects.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent project = shadowOf(intro).getNextStartedActivity();
        assertEquals(ProjectIntroActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(302, project.getIntExtra("id", 0));

        ProjectIntroActivity screen = Robolectric.buildActivity(ProjectIntroActivity.class, project).setup().get();
        final TextView title = (TextView) screen.findViewById(R.id.tv_actionbar_title);
        // The title is set when the project response arrives, so it is polled until it is
        // non-empty.
        Waits.until(() -> title.length() > 0);
        assertEquals("轮胎换新项目", title.getText().toString());
    }
}
