/*
 * Covers two screens under Robolectric. On PinaAnActivity, zones arrive as radio buttons in a
 * RadioGroup, and the first is checked. Checking another zone rebinds the package list. A row tap
 * opens GodsXqActivity, and a tap on a row's cost-price view leads to PtOrderDetailsActivity. On
 * PianHaoCheZhuActivity, saving the promotion image runs with ShadowMedia in place of the
 * MediaStore insert, and a second quick tap is refused. The row helper lays the list out again
 * before each lookup, because holders for new data exist only after a layout pass.
 */
package com.example.jxky.myapplication.uis_2.PinaAnActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PinaAnActivityTest {

    @Before
    public void setUp() throws Exception {
        // Points StandInServer back at the project's reply files, since RegisterActivityTest can
        // leave dataDir on a temporary folder.
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    /**
     * Measures and lays the list out at 1080 by 2000 before each lookup, so holders are rebound to
     * the current data. findViewHolderForAdapterPosition returns null for a position outside the
     * laid-out rows, so position must be one that fits in 2000 pixels.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void zonesAreTabsWhosePackagesAreShownAndOrdered() throws Exception {
        PinaAnActivity activity = Robolectric.buildActivity(PinaAnActivity.class).setup().get();
        final RadioGroup zones = (RadioGroup) activity.findViewById(R.id.rg_pingan);
        final RecyclerView goods = (RecyclerView) activity.findViewById(R.id.recy_pingan);
        // Three buttons in the group means the zone reply has arrived and its tabs were added.
        Waits.until(() -> zones.getChildCount() == 3);
        assertTrue(((RadioButton) zones.getChildAt(0)).isChecked());
        assertEquals(2, goods.getAdapter().getItemCount());
        // The first zone's first package shows its discount text in the sales field.
        assertEquals("用券8折", ((TextView) row(goods, 0).findViewById(R.id.tv_history_goods_sales)).getText().toString());

        ((RadioButton) zones.getChildAt(2)).setChecked(true);
        // After the third zone is checked, row() lays the list out again so row 0 shows that
        // zone's first package; its sales field is empty.
        assertEquals("轮胎检测", ((TextView) row(goods, 0).findViewById(R.id.tv_history_goods_name)).getText().toString());
        assertEquals("", ((TextView) row(goods, 0).findViewById(R.id.tv_history_goods_sales)).getText().toString());

        row(goods, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("522", detail.getStringExtra("godsId"));

        // The order screen starts only after a later step, so the test polls for the started
        // intent rather than reading it at once.
        row(goods, 0).findViewById(R.id.tv_gods_cost_price).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PtOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The order intent carries the package's shop id and a quantity of 1 as strings.
        assertEquals("12", order.getStringExtra("shopid"));
        assertEquals("1", order.getStringExtra("num"));
    }

    /** The host has no media store to copy an image into: this one takes the path it is given. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        /**
         * Path of the last image handed to insertImage; static because Robolectric calls the
         * shadow's static method in place of the real one.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            inserted = path;
            return "content://media/external/images/media/1";
        }
    }

    @Test
    @Config(shadows = ShadowMedia.class)
    public void thePromotionImageIsSavedOnceForTapsInQuickSuccession() throws Exception {
        PianHaoCheZhuActivity activity = Robolectric.buildActivity(PianHaoCheZhuActivity.class).setup().get();
        // The saved image is expected in a "jxky" folder under the activity's cache directory.
        File saved = new File(activity.getCacheDir(), "jxky");

        activity.findViewById(R.id.btn_img).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The first tap writes exactly one file, and that file's path is what went to the media
        // store.
        assertEquals(1, saved.list().length);
        assertEquals(saved.listFiles()[0].getAbsolutePath(), ShadowMedia.inserted);
        // A second tap straight after is refused with a toast, and the folder still holds one
        // file.
        activity.findViewById(R.id.btn_img).performClick();
        assertEquals("还请您点慢一点!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved.list().length);
    }
}
