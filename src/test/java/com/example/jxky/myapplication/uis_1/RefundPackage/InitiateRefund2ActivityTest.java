/*
 * Drives the second refund screen under Robolectric against StandInServer. It checks the order
 * details the screen shows and the toasts that block a submit with no photo or no reason. It
 * checks the refund request sent after a photo upload, and what follows when the credential
 * request, the upload or the refund request fails. Most tests build the screen from the goods list
 * read out of the order-list JSON file, hand it picked photos through onActivityResult with
 * request code 1000, and choose a reason in the pop-up window. tearDown points dataDir back at the
 * shared stubs folder, since several tests swap it.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.ShadowOSSClient;
import com.example.jxky.myapplication.Waits;
import com.google.gson.Gson;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InitiateRefund2ActivityTest {

    /**
     * A fresh folder for each test holds the photo files handed to the screen and the replacement
     * data folders; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Debounce keeps state between clicks; resetting it here and in tearDown keeps one test's
        // clicks from affecting the next.
        Debounce.reset();
        StandInServer.clearLog();
    }

    /** The goods that step 1 hands on: the stand-in's refundable goods of order 4002. */
    static ArrayList<InitiateRfundEntranceBean.DataBean> goods() throws Exception {
        // Gson parses the file directly rather than fetching it, and getData() is copied into a
        // new ArrayList so the intent extra can be passed as Serializable.
        try (FileReader reader = new FileReader("stubs/server/data/orders/orders.php__type_tk_list.json")) {
            return new ArrayList<>(new Gson().fromJson(reader, InitiateRfundEntranceBean.class).getData());
        }
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset();
        // Restores the data folder that aFailedCredentialRequestOrUploadSendsNoRefund and
        // aFailedRefundRequestIsToldAndClosesTheDialog replace.
        StandInServer.dataDir = new File("stubs/server/data");
    }

    /**
     * Builds the screen with the goods extra and runs setup through create, start and resume,
     * without opening step 1 first.
     */
    private static InitiateRefund2Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateRefund2Activity.class)
                .putExtra("list", (Serializable) goods());
        return Robolectric.buildActivity(InitiateRefund2Activity.class, intent).setup().get();
    }

    /** The window shown last: a pop-up that the screen opened. */
    private static View lastWindow() {
        // Robolectric's window manager shadow keeps every view added as a window, and the last one
        // is taken as the pop-up just opened; with no windows, size() - 1 is -1 and get throws.
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = wm.getViews();
        return windows.get(windows.size() - 1);
    }

    /**
     * Opens the reason pop-up and taps the third row (index 2) of ll_reasons; the first test shows
     * this row sets tv_refund_cause to 门店无法提供服务.
     */
    private static void chooseReason(InitiateRefund2Activity activity) {
        Debounce.click(activity.findViewById(R.id.tv_refund_cause));
        ((ViewGroup) lastWindow().findViewById(R.id.ll_reasons)).getChildAt(2).performClick();
    }

    /**
     * ShadowOSSClient stands in for the upload client in the package it names and records whether
     * it ran on the main thread, which is asserted below.
     */
    @Test
    @Config(shadows = ShadowOSSClient.class, instrumentedPackages = ShadowOSSClient.PACKAGE)
    public void aReasonAndAPhotoSubmitTheRefund() throws Exception {
        // Step 1 is set up for order 4002 before step 2 gets its goods, as the app opens the two
        // in that order.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), InitiateRefundActivity.class).putExtra("aid", "4002");
        Robolectric.buildActivity(InitiateRefundActivity.class, first).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateRefund2Activity.class)
                .putExtra("list", (Serializable) goods());
        InitiateRefund2Activity activity = Robolectric.buildActivity(InitiateRefund2Activity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.tv_refund_price);
        // The price is filled in after the screen opens, so the test waits until the text is
        // non-empty.
        Waits.until(() -> price.getText().length() > 0);
        assertEquals("￥218.00", price.getText().toString());
        assertEquals("待服务", ((TextView) activity.findViewById(R.id.tv_refund_status)).getText().toString());
        // 共2件 counts the two goods whose ids later appear in order_ids.
        assertEquals("共2件", ((TextView) activity.findViewById(R.id.tv_refund_number)).getText().toString());

        // With neither a photo nor a reason chosen, the photo toast is the one shown, so the photo
        // check runs before the reason check.
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        File photo = folder.newFile("damage.jpg");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Request code 1000 with a select_result list is the result shape the screen expects from
        // the picture picker.
        activity.onActivityResult(1000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        chooseReason(activity);
        assertEquals("门店无法提供服务", ((TextView) activity.findViewById(R.id.tv_refund_cause)).getText().toString());

        // Clearing the log here makes the last entry the refund request sent after the upload.
        StandInServer.clearLog();
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        // Submit uploads first, then posts the refund, then opens the detail screen; waiting for
        // the started activity waits for the whole chain.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        StandInServer.Entry sent = StandInServer.log().get(StandInServer.log().size() - 1);
        assertEquals("/mobile_api/orders/orders.php", sent.path);
        Map<String, String> p = sent.params;
        assertEquals("type_tk_add", p.get("m"));
        assertEquals("4002", p.get("order_id"));
        // Each id is followed by a comma, the last one included, so goods 802 and 803 give
        // 802,803,.
        assertEquals("802,803,", p.get("order_ids"));
        assertEquals("门店无法提供服务", p.get("return_reason"));
        // The uploaded name is refund_img/ plus 20 digits plus .jpg, and it also ends in a
        // trailing comma.
        assertTrue(p.get("refund_img"), p.get("refund_img").matches("refund_img/\\d{20}\\.jpg,"));
        assertFalse(ShadowOSSClient.onMainThread);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TK4002", detail.getStringExtra("order_no"));
        assertEquals("218.00", detail.getStringExtra("price"));
    }

    @Test
    public void aFailedCredentialRequestOrUploadSendsNoRefund() throws Exception {
        // No OSS shadow is configured here, so the real upload client handles the photo.
        InitiateRefund2Activity activity = open();
        chooseReason(activity);
        // an empty file: the client refuses it before it sends anything
        ArrayList<String> picked = new ArrayList<>();
        picked.add(folder.newFile("empty.jpg").getPath());
        activity.onActivityResult(1000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        StandInServer.clearLog();
        // An empty data folder leaves the credential request without a reply, which gives the
        // first failure toast; restoring the folder then lets the credentials through, but the
        // empty file fails the upload and gives the second toast.
        StandInServer.dataDir = folder.newFolder("no-data");
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        Waits.until(() -> ShadowToast.shownToastCount() == 1);
        StandInServer.dataDir = new File("stubs/server/data");
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        Waits.until(() -> ShadowToast.shownToastCount() == 2);

        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // The loading dialog, found by its tag loadingDialgo, must be gone after either failure.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loadingDialgo"));
        // Only credential requests are in the log, so the refund endpoint was never called.
        for (StandInServer.Entry sent : StandInServer.log()) {
            assertEquals("/mobile_api/sts-server/sts.php", sent.path);
        }
    }

    @Test
    @Config(shadows = ShadowOSSClient.class, instrumentedPackages = ShadowOSSClient.PACKAGE)
    public void aFailedRefundRequestIsToldAndClosesTheDialog() throws Exception {
        InitiateRefund2Activity activity = open();
        chooseReason(activity);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(folder.newFile("damage.jpg").getPath());
        activity.onActivityResult(1000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // the credentials are served, the refund request is not
        File data = folder.newFolder("sts-only");
        new File(data, "sts-server").mkdirs();
        // Only the credentials reply is copied, so the refund request to orders.php finds no data
        // and fails.
        Files.copy(new File("stubs/server/data/sts-server/sts.php.json").toPath(), new File(data, "sts-server/sts.php.json").toPath());
        StandInServer.dataDir = data;
        Debounce.click(activity.findViewById(R.id.tv_submit_refund));
        Waits.until(() -> ShadowToast.shownToastCount() == 1);

        assertEquals("网络异常,请重试", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loadingDialgo"));
        // No detail screen is opened after the failed refund.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Taps 拍照; the camera writes picture (null: none) into the file it is handed and returns. */
    private static void shoot(InitiateRefund2Activity activity, String picture, int resultCode) throws Exception {
        // tv_chose_pop1 in the pop-up opens the camera; the file name is the last segment of the
        // EXTRA_OUTPUT Uri, under Pictures/take_photo, and the camera result comes back with
        // request code 100.
        Debounce.click(activity.findViewById(R.id.iv_refund2_go_photo));
        lastWindow().findViewById(R.id.tv_chose_pop1).performClick();
        Uri output = shadowOf(activity).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (picture != null) {
            File shot = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo/" + output.getLastPathSegment());
            Files.write(shot.toPath(), picture.getBytes(StandardCharsets.UTF_8));
        }
        activity.onActivityResult(100, resultCode, null);
    }

    @Test
    public void eachCameraShotKeepsItsOwnFile() throws Exception {
        InitiateRefund2Activity activity = open();
        // Grants the storage and camera permissions the photo path may check, so the capture
        // intent goes out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // capture intent resolves in the package manager.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);

        shoot(activity, "front", Activity.RESULT_OK);
        shoot(activity, "back", Activity.RESULT_OK);
        // A cancelled gallery pick between the shots must add no path.
        activity.onActivityResult(1000, Activity.RESULT_CANCELED, null);
        // A cancelled shot writes nothing and must add no path either.
        shoot(activity, null, Activity.RESULT_CANCELED);

        // Two paths with different contents show that the second shot got its own file rather than
        // overwriting the first.
        assertEquals(2, activity.path.size());
        assertEquals("front", new String(Files.readAllBytes(new File(activity.path.get(0)).toPath()), StandardCharsets.UTF_8));
        assertEquals("back", new String(Files.readAllBytes(new File(activity.path.get(1)).toPath()), StandardCharsets.UTF_8));
    }
}
