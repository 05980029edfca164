/*
 * Checks the hot-ranking page against StandInServer. The page first asks for category 1 sorted by
 * sales descending, and a tab switch asks for that tab's category. A row's price and sales text
 * show, and tapping a row opens GodsXqActivity with its goods id. The second test serves a ranking
 * whose "data" is an empty array from a temporary data directory and expects an empty list.
 * StandInServer.dataDir is static, so that test sets it back afterward.
 */
package com.example.jxky.myapplication.uis_2;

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
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HotTopActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachTabLoadsItsCategoryRanking() throws Exception {
        // dataDir is shared static state, so the default directory is set explicitly rather than
        // relying on whatever an earlier test left.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        HotTopActivity activity = Robolectric.buildActivity(HotTopActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.hot_top_recyview);
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", StandInServer.log().get(0).params.get("category"));
        assertEquals("desc", StandInServer.log().get(0).params.get("sales"));
        StandInServer.clearLog();
        // The fourth tab asks for category 206, and the log was cleared just before, so entry 0 is
        // that request.
        activity.findViewById(R.id.rb_hottop4).performClick();
        Waits.until(() -> !StandInServer.log().isEmpty());
        assertEquals("206", StandInServer.log().get(0).params.get("category"));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Rows exist only after measure and layout, so findViewByPosition(0) would return null
        // without this.
        root.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) first.findViewById(R.id.tv_category_pice)).getText().toString().contains("268.00"));
        // The sales label is compared exactly, including the two spaces after the colon.
        assertEquals("销量:  156", ((TextView) first.findViewById(R.id.tv_saleas)).getText().toString());
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3101", intent.getStringExtra("godsId"));
    }

    /** A category whose ranking comes back as "data": [] shows an empty list instead of crashing. */
    @Test
    public void anEmptyRankingShowsAnEmptyList() throws Exception {
        // The temporary directory holds only this one response file, for the category request this
        // page sends.
        File file = new File(folder.getRoot(), "mindex/action_index.php__category.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "{\"status\":\"1\",\"msg\":\"ok\",\"data\":[]}".getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();
        try {
            StandInServer.start();
            StandInServer.clearLog();
            HotTopActivity activity = Robolectric.buildActivity(HotTopActivity.class).setup().get();
            // Waits for the request to be logged and for OkHttp to have no call still running, so
            // the reply has been handled before the count is read.
            Waits.until(() -> !StandInServer.log().isEmpty() && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.hot_top_recyview)).getAdapter().getItemCount());
        } finally {
            // Set back even when an assertion fails, so later tests read the default data.
            StandInServer.dataDir = new File("stubs/server/data");
        }
    }
}
