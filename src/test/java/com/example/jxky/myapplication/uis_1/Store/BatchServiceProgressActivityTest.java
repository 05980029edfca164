/*
 * Checks the batch service progress screen for order 4101: the request it sends, the header title
 * and count, and how its four rows show pending, scheduled and finished items. One test reads the
 * schedule reply unchanged. The other writes a copy with an empty header list into a temp folder
 * and points StandInServer at that folder, which tearDown undoes.
 */
package com.example.jxky.myapplication.uis_1.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// the window has the size the test lays it out at, so a late reply that lays it out again keeps the rows
@Config(qualifiers = "w1080dp-h4000dp")
public class BatchServiceProgressActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final File DATA = new File("stubs/server/data");
    /**
     * The schedule reply's path relative to a data folder; the rewritten copy is written to the
     * same relative path so it is served in place of the original.
     */
    private static final String SCHEDULE = "orders/orders.php__schedule.json";

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
    }

    @After
    public void tearDown() {
        StandInServer.dataDir = DATA;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsPendingItemsThenEachDoneBatch() throws Exception {
        // As the batch service list opens an order's progress.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchServiceProgressActivity.class).putExtra("orderId", "4101");
        BatchServiceProgressActivity activity = Robolectric.buildActivity(BatchServiceProgressActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_service_progress);
        Waits.until(() -> list.getAdapter().getItemCount() == 4);
        // setUp cleared the log, so entry 0 is the screen's first request.
        assertEquals("4101", StandInServer.log().get(0).params.get("order_id"));
        assertEquals("年度保养套餐", ((TextView) activity.findViewById(R.id.tv_service_progress_title)).getText().toString());
        assertEquals("已服务1次，剩余2项", ((TextView) activity.findViewById(R.id.tv_service_progress_num)).getText().toString());

        // The decor view is measured and laid out at 1080 by 4000, the size in the qualifiers,
        // then the looper is idled so all four rows are bound; findViewByPosition returns null for
        // a row that was not laid out.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        View[] rows = new View[4];
        for (int i = 0; i < 4; i++) rows[i] = list.getLayoutManager().findViewByPosition(i);
        // Row 0 is a pending item, row 1 waits for service, row 2 shows its time over its date,
        // and row 3 is a finished item with its value.
        assertEquals("待定", text(rows[0], R.id.tv_service_progress_type));
        assertEquals("", text(rows[1], R.id.tv_service_progress_type));
        assertEquals("待服务", text(rows[1], R.id.tv_service_progress_status));
        assertEquals("10:20\n2026-10-08", text(rows[2], R.id.tv_service_progress_type));
        assertEquals("服务已完成", text(rows[3], R.id.tv_service_progress_status));
        assertEquals("价值:35.00", text(rows[3], R.id.tv_service_progress_price));
    }

    /** A schedule with no header entry ("data": []) still lists the items and the subtitle. */
    @Test
    public void anEmptyScheduleHeaderStillListsTheItems() throws Exception {
        // The exact header text is replaced, so a reply file written with different spacing is
        // left unchanged.
        String json = new String(Files.readAllBytes(new File(DATA, SCHEDULE).toPath()), StandardCharsets.UTF_8)
                .replace("[{\"match_title\": \"年度保养套餐\", \"img_url\": \"\"}]", "[]");
        // The orders subfolder is created under the temp root so the file sits at the same
        // relative path.
        File file = new File(folder.getRoot(), SCHEDULE);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Only the schedule file exists in this folder, so any other request the screen makes
        // finds no data.
        StandInServer.dataDir = folder.getRoot();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchServiceProgressActivity.class).putExtra("orderId", "4101");
        BatchServiceProgressActivity activity = Robolectric.buildActivity(BatchServiceProgressActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_service_progress);
        Waits.until(() -> list.getAdapter().getItemCount() == 4);
        // The subtitle still shows the count with no header entry.
        assertEquals("已服务1次，剩余2项", ((TextView) activity.findViewById(R.id.tv_service_progress_num)).getText().toString());
    }
}
