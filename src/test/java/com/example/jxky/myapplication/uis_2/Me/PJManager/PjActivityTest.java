/*
 * Tests PjActivity's list of the user's reviews against StandInServer: the parameters of the first
 * page request, the text of two rows, and the loading of the next page after a full one. The
 * @Config window and layout() both use a 1080 by 30000 area, so every row is laid out and can be
 * found by position. setUp and tearDown set dataDir back to DATA, because aFullPageLoadsTheNextOne
 * points it at a temporary folder. The page test builds its ten-row reply from the stub file and
 * writes it to the same relative path under that folder.
 */
package com.example.jxky.myapplication.uis_2.Me.PJManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// the window has the size the test lays it out at, so a late reply that lays it out again keeps the rows
@Config(qualifiers = "w1080dp-h30000dp")
public class PjActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final File DATA = new File("stubs/server/data");
    /**
     * The path of the review-list answer relative to a data directory, used both to read the stub
     * and to write the enlarged copy.
     */
    private static final String REVIEWS = "ios/ios_sc.php__wdpl.json";

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = DATA;
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @After
    public void tearDown() {
        // Restores the shared static dataDir so the temporary folder, which is deleted after the
        // test, isn't used by the next test.
        StandInServer.dataDir = DATA;
    }

    /**
     * findViewByPosition returns views only after a layout pass, so the window is measured, laid
     * out and the main looper run first.
     */
    private static void layout(PjActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 30000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsMyReviews() throws Exception {
        PjActivity activity = Robolectric.buildActivity(PjActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_pj);
        // The adapter holds three items, and the two reviews checked below are at positions 1 and
        // 2.
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        layout(activity);

        assertEquals("2048", StandInServer.log().get(0).params.get("loging_in_id"));
        // The first request asks for page "0" for the stored user id.
        assertEquals("0", StandInServer.log().get(0).params.get("page"));
        View first = list.getLayoutManager().findViewByPosition(1);
        View second = list.getLayoutManager().findViewByPosition(2);
        assertEquals("服务很好,师傅很专业", ((TextView) first.findViewById(R.id.tv_custmenr_content)).getText().toString());
        assertEquals("规格: 【4L】", ((TextView) first.findViewById(R.id.tv_ev_specification)).getText().toString());
        assertEquals("此用户没有写任何评价", ((TextView) second.findViewById(R.id.tv_custmenr_content)).getText().toString());
        assertEquals("规格: 【洗车】", ((TextView) second.findViewById(R.id.tv_ev_specification)).getText().toString());
    }

    @Test
    public void aFullPageLoadsTheNextOne() throws Exception {
        // ten reviews: a full page
        JsonObject page = new JsonParser().parse(new String(Files.readAllBytes(new File(DATA, REVIEWS).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray rows = page.getAsJsonArray("data");
        JsonArray ten = new JsonArray();
        // Repeats the stub's rows to make ten, for example with three rows the indices run 0, 1,
        // 2, 0, 1, 2, 0, 1, 2, 0.
        for (int i = 0; i < 10; i++) {
            ten.add(rows.get(i % rows.size()));
        }
        page.add("data", ten);
        File file = new File(folder.getRoot(), REVIEWS);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), page.toString().getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();

        PjActivity activity = Robolectric.buildActivity(PjActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_pj);
        // One request and more than ten items mean the full first page has been shown and no
        // second page has been asked for yet.
        Waits.until(() -> StandInServer.log().size() == 1 && list.getLayoutManager().getItemCount() > 10);
        layout(activity);
        // Calling the scroll listener with SCROLL_STATE_IDLE makes the list check whether to load
        // more without an actual fling.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);

        Waits.until(() -> StandInServer.log().size() == 2);
        // The second request asks for page "1", and the wait below expects its rows to take the
        // count past 20.
        assertEquals("1", StandInServer.log().get(1).params.get("page"));
        Waits.until(() -> list.getLayoutManager().getItemCount() > 20);
    }
}
