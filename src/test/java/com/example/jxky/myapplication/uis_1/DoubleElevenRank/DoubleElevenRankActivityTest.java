package com.example.jxky.myapplication.uis_1.DoubleElevenRank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.DoubleElevenRank.Adapter.DoubleElevenRanksAdapter;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.DoubleElevenRankBean.DERankListBean;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.google.gson.Gson;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DoubleElevenRankActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Every test starts from the shared data folder. The failed load-more test points the
        // server elsewhere only inside its try block.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
        // These stored coordinates are what a shop row passes on as longitude_latitude, checked
        // later as "102.71,25.04".
        MyApp.sp.edit().putString("longitude_latitude", "102.71,25.04").commit();
    }

    /** The rank row at this position (the pull-to-refresh list's own refresh row comes first). */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is laid out again on every call, because rows added by a reply have no views
        // until the next layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The +1 skips the refresh row, so rank position 0 is adapter position 1.
        return list.findViewHolderForAdapterPosition(position + 1);
    }

    /** Rows of the ranking, without the refresh and load-more rows. */
    private static int rows(RecyclerView list) {
        // Example: an adapter with 12 items holds 10 ranks. With no adapter yet the count is 0, so
        // the waits can poll before the first reply.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    private static String rank(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).itemView.findViewById(id)).getText().toString();
    }

    private static int badge(View view) {
        // Returns the resource id the background was created from, so medals and tiers are
        // compared as drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void shopRanksShowMedalsAndOpenTheShopWhileTechnicianRanksDoNot() throws Exception {
        DoubleElevenRankActivity activity = Robolectric.buildActivity(DoubleElevenRankActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_rank);
        Waits.until(() -> rows(list) == 10);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tl_rank);
        assertEquals(2, tabs.getTabCount());
        // First place shows no text and is marked by the phb_icon_no1 background instead, while
        // fourth place shows "4".
        assertEquals("", rank(list, 0, R.id.tv_rank));
        assertEquals(R.drawable.phb_icon_no1, badge(row(list, 0).itemView.findViewById(R.id.tv_rank)));
        assertEquals("4", rank(list, 3, R.id.tv_rank));
        assertEquals("9000.00", rank(list, 0, R.id.tv_money));

        // Clicking the second shop opens NewStoreActivity with shop id 13 and the stored
        // coordinates.
        row(list, 1).itemView.findViewById(R.id.rl_rank).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewStoreActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(13, shop.getIntExtra("shop_id", 0));
        assertEquals("102.71,25.04", shop.getStringExtra("longitude_latitude"));

        StandInServer.clearLog();
        tabs.getTabAt(1).select();
        // Waits for both a logged request and new money text, because the old tab's rows stay
        // until the reply arrives.
        Waits.until(() -> !StandInServer.log().isEmpty() && rank(list, 0, R.id.tv_money).equals("90"));
        assertEquals("2", StandInServer.log().get(0).params.get("type"));
        row(list, 1).itemView.findViewById(R.id.rl_rank).performClick();
        // A technician row click starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFullPageLetsTheListLoadMoreRanks() throws Exception {
        DoubleElevenRanksActivity activity = Robolectric.buildActivity(DoubleElevenRanksActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recy_rank);
        Waits.until(() -> rows(list) == 10);
        // Index 1 is used, so this screen's list request must be the second one logged after setUp
        // clears the log.
        assertEquals("js", StandInServer.log().get(1).params.get("type"));

        // Laying out through row 9 gives the last rank a view, and the idle scroll state then
        // starts load-more.
        row(list, 9);
        ((PullToRefreshRecyclerView) list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Waits.until(() -> rows(list) == 20);
        // The second page is sent as page "1", so pages count from 0.
        assertEquals("1", StandInServer.log().get(StandInServer.log().size() - 1).params.get("page"));
    }

    /** A load-more answer with a failed status ends the load, so the next scroll asks again. */
    @Test
    public void aFailedLoadMoreLetsTheNextScrollAskAgain() throws Exception {
        // Builds a private data folder: Total_List.json as stocked, the stock All.json copied
        // under the name The_Total_List.json, and All.json itself replaced by a status 10001
        // answer.
        File stock = new File("stubs/server/data/mobile_index.php/eleven/Doubleeleven");
        File ranks = new File(folder.getRoot(), "mobile_index.php/eleven/Doubleeleven");
        ranks.mkdirs();
        Files.copy(new File(stock, "Total_List.json").toPath(), new File(ranks, "Total_List.json").toPath());
        Files.copy(new File(stock, "All.json").toPath(), new File(ranks, "The_Total_List.json").toPath());
        Files.write(new File(ranks, "All.json").toPath(), "{\"status\":\"10001\",\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8));
        StandInServer.dataDir = folder.getRoot();
        try {
            AllRankActivity activity = Robolectric.buildActivity(AllRankActivity.class).setup().get();
            final PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) activity.findViewById(R.id.recy_rank);
            Waits.until(() -> rows(list) == 10);
            // Two rounds are run: if the failed answer left the load marked as running, the second
            // scroll would log no request and the size check would fail.
            for (int asked = 1; asked <= 2; asked++) {
                StandInServer.clearLog();
                row(list, 9);
                list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                // Waits until the HTTP client has no running calls, so the log size counts only
                // the answered request.
                Waits.until(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
                assertEquals(1, StandInServer.log().size());
            }
            // Failed pages add nothing, so the ten first-page rows remain.
            assertEquals(10, rows(list));
        } finally {
            // Restores the shared folder even when an assertion fails, so later tests read the
            // stock data.
            StandInServer.dataDir = new File("stubs/server/data");
        }
    }

    @Test
    public void rankTiersDependOnTheListType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String type : new String[]{"js", "md"}) {
            List<DERankListBean.DataBean.InfoBean> beans = new ArrayList<>();
            // Twenty-two rows with only shop_name set reach past the tier boundaries asserted for
            // both list types.
            for (int i = 0; i < 22; i++) {
                beans.add(new Gson().fromJson("{\"shop_name\":\"s\"}", DERankListBean.DataBean.InfoBean.class));
            }
            DoubleElevenRanksAdapter adapter = new DoubleElevenRanksAdapter(activity, beans, type, 1, 1);
            int[] tiers = new int[22];
            String[] texts = new String[22];
            for (int i = 0; i < 22; i++) {
                // Each position gets a fresh holder, so a badge from an earlier bind cannot carry
                // over.
                DoubleElevenRanksAdapter.VH vh = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
                adapter.onBindViewHolder(vh, i);
                TextView rank = (TextView) vh.itemView.findViewById(R.id.tv_rank2);
                texts[i] = rank.getText().toString();
                // 0 stands for no background, so a row without a badge never equals a drawable id.
                tiers[i] = rank.getBackground() == null ? 0 : badge(rank);
            }
            if (type.equals("js")) {
                // For "js", position 1 is tier one, positions 2 and 7 are tier two, positions 8
                // and 19 are tier three, and position 20 shows "21".
                assertEquals(R.drawable.rank_grade_one, tiers[1]);
                assertEquals(R.drawable.rank_grade_two, tiers[2]);
                assertEquals(R.drawable.rank_grade_two, tiers[7]);
                assertEquals(R.drawable.rank_grade_three, tiers[8]);
                assertEquals(R.drawable.rank_grade_three, tiers[19]);
                assertEquals("21", texts[20]);
            } else {
                // For "md", position 0 is tier one, positions 1 and 3 are tier two, positions 4
                // and 9 are tier three, and position 10 shows "11".
                assertEquals(R.drawable.rank_grade_one, tiers[0]);
                assertEquals(R.drawable.rank_grade_two, tiers[1]);
                assertEquals(R.drawable.rank_grade_two, tiers[3]);
                assertEquals(R.drawable.rank_grade_three, tiers[4]);
                assertEquals(R.drawable.rank_grade_three, tiers[9]);
                assertEquals("11", texts[10]);
            }
            // In both types position 0 shows no text.
            assertEquals("", texts[0]);
        }
    }
}
