/*
 * Drives EvaluationActivity under Robolectric and checks what the review submit sends to
 * StandInServer and what the screen does afterwards. setUp starts the server, resets Debounce,
 * clears the request log and stores user id 2048 in MyApp.sp, so each test reads only its own
 * requests. open() builds the activity with the order from order(), lays it out and idles the main
 * looper so every goods row has a view. picked() builds the answer the image picker would return,
 * and the tests pass it to onActivityResult by hand.
 */
package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.ShadowOSSClient;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_2.Me.PJManager.PjActivity;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderInfroListBean;
import com.google.gson.Gson;
import com.jaiky.imagespickers.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Debounce.reset();
        StandInServer.clearLog();
        // The sent user_id is expected to equal this stored id.
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    /** The stand-in's order awaiting review, as the order list hands it on. */
    private static OrderInfroListBean.DataBean.OrderListBean order() throws Exception {
        try (FileReader reader = new FileReader("stubs/server/data/mobile_index.php/order/Orderlist/OrderList.json")) {
            // get(2) takes the third order of the parsed list; the submit test's expected id,
            // order_id and shop_id values depend on this entry.
            return new Gson().fromJson(reader, OrderInfroListBean.class).getData().getOrder_list().get(2);
        }
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
        // Restored after every test because the failure test points dataDir at an empty folder
        // part way through.
        StandInServer.dataDir = new File("stubs/server/data");
    }

    /** The review screen of the order, laid out tall enough to show every goods row. */
    private static EvaluationActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("bean", order());
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 4000 measure gives the RecyclerView room to lay out all its rows, so
        // findViewByPosition returns a view for each goods row instead of null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Runs the work that the layout and setup posted to the main looper before the tests touch
        // the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The picker's answer: these files, for the goods row whose add cell was tapped last. */
    private static Intent picked(File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        // Only the paths travel, under the "select_result" extra, in the order the files were
        // given.
        return new Intent().putStringArrayListExtra("select_result", paths);
    }

    @Test
    public void theStarsAndTextOfEachGoodsAreSent() throws Exception {
        EvaluationActivity activity = open();
        RecyclerView goods = activity.findViewById(R.id.reyc_evaluation);
        // Only the first row and the js_ratbar2 bar are changed; the second row keeps its initial
        // 4 stars and empty text.
        View first = goods.getLayoutManager().findViewByPosition(0);
        ((RatingBar) first.findViewById(R.id.item_ratingbar)).setRating(5);
        ((EditText) first.findViewById(R.id.et_ev_content)).setText("师傅很专业");
        ((RatingBar) activity.findViewById(R.id.js_ratbar2)).setRating(3);
        activity.findViewById(R.id.tv_actionbar_right).performClick();

        // The submit is asynchronous; a started activity shows that the request went out and its
        // answer came back.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The newest log entry is the review post.
        StandInServer.Entry sent = StandInServer.log().get(StandInServer.log().size() - 1);
        assertEquals("/mobile_api/ios/ios_sheill.php", sent.path);
        Map<String, String> p = sent.params;
        assertEquals("2048", p.get("user_id"));
        // One id per goods, in row order, each followed by a comma.
        assertEquals("704,705,", p.get("id"));
        assertEquals("3003", p.get("order_id"));
        assertEquals("12", p.get("shop_id"));
        // the second goods' text is left empty: it goes as an empty text
        assertEquals("师傅很专业&incise;&incise;", p.get("remark"));
        // 5.0 from the edited first row, then the untouched second row's 4.0, each followed by a
        // comma.
        assertEquals("5.0,4.0,", p.get("gradsum"));
        // Of the three bars sent as pf1 to pf3, only the second was set to 3; the other two keep
        // 4.0.
        assertEquals("4.0 3.0 4.0", p.get("pf1") + " " + p.get("pf2") + " " + p.get("pf3"));
        // A successful submit opens PjActivity and finishes the review screen.
        assertEquals(PjActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecycledRowShowsAndKeepsTheStarsAndTextOfEachGoods() throws Exception {
        EvaluationActivity activity = open();
        RecyclerView goods = activity.findViewById(R.id.reyc_evaluation);
        // Keeps one holder so the same views can be rebound to another position, as scrolling
        // would do.
        RecyclerView.ViewHolder row = goods.findViewHolderForAdapterPosition(0);
        RatingBar stars = row.itemView.findViewById(R.id.item_ratingbar);
        EditText text = row.itemView.findViewById(R.id.et_ev_content);
        stars.setRating(5);
        text.setText("师傅很专业");

        // the list scrolls: the first row's views show the second goods, then the first again
        goods.getAdapter().bindViewHolder(row, 1);
        // The rebound views must show the second goods' own values, so stars and text are stored
        // per goods rather than left in the views.
        assertEquals(4f, stars.getRating(), 0);
        assertEquals("", text.getText().toString());
        // This text is typed while the views show the second goods, so it must be stored for that
        // goods.
        text.setText("很准时");
        goods.getAdapter().bindViewHolder(row, 0);
        assertEquals(5f, stars.getRating(), 0);
        assertEquals("师傅很专业", text.getText().toString());

        activity.findViewById(R.id.tv_actionbar_right).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> p = StandInServer.log().get(StandInServer.log().size() - 1).params;
        // Both texts survive the rebinding and go out in row order, each followed by the
        // separator.
        assertEquals("师傅很专业&incise;很准时&incise;", p.get("remark"));
        assertEquals("5.0,4.0,", p.get("gradsum"));
    }

    @Test
    @Config(shadows = ShadowOSSClient.class, instrumentedPackages = ShadowOSSClient.PACKAGE)
    public void theImagesOfTheSecondGoodsGoUpOffTheMainThreadInItsPlace() throws Exception {
        EvaluationActivity activity = open();
        // Read permission is granted so that tapping the add cell opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View second = activity.<RecyclerView>findViewById(R.id.reyc_evaluation).getLayoutManager().findViewByPosition(1);
        ((GridView) second.findViewById(R.id.gv_photo)).getChildAt(0).findViewById(R.id.iv_item).performClick();
        assertEquals(ImageSelectorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The picker's answer is delivered directly with request code 1000 and RESULT_OK.
        activity.onActivityResult(1000, Activity.RESULT_OK, picked(folder.newFile("wheel.jpg")));

        activity.findViewById(R.id.tv_actionbar_right).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // ShadowOSSClient records the thread the upload ran on; it must not be the main thread.
        assertFalse(ShadowOSSClient.onMainThread);
        String images = StandInServer.log().get(StandInServer.log().size() - 1).params.get("img_url");
        // One segment per goods between separators: the first goods has none, the second has one
        // key under evalute_img/ made of 20 digits and .jpg.
        assertTrue(images, images.matches("&incise;evalute_img/\\d{20}\\.jpg&incise;"));
    }

    @Test
    public void aFailedCredentialRequestOrUploadSendsNoReview() throws Exception {
        EvaluationActivity activity = open();
        // an empty file: the client refuses it before it sends anything
        activity.onActivityResult(1000, Activity.RESULT_OK, picked(folder.newFile("empty.jpg")));
        // An empty data folder leaves the credential request at sts.php without an answer, so the
        // first submit fails there and shows one toast.
        StandInServer.dataDir = folder.newFolder("no-data");
        activity.findViewById(R.id.tv_actionbar_right).performClick();
        Waits.until(() -> ShadowToast.shownToastCount() == 1);
        // With the data back, the credential request succeeds, but the empty file is refused at
        // upload, giving the second toast.
        StandInServer.dataDir = new File("stubs/server/data");
        activity.findViewById(R.id.tv_actionbar_right).performClick();
        Waits.until(() -> ShadowToast.shownToastCount() == 2);

        // Both failures end with the same upload-failed toast, with the loading dialog gone.
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loadingDialgo"));
        for (StandInServer.Entry sent : StandInServer.log()) {
            // Every logged request is a credential request, so no review was posted.
            assertEquals("/mobile_api/sts-server/sts.php", sent.path);
        }
        assertFalse(activity.isFinishing());
    }
}
