/*
 * Opens the conversion history activity against StandInServer with UserID "7" stored in
 * preferences, and waits until its two records are on screen. It checks one row's name text and
 * another's time text, then how many of each row's stage labels carry the completed colour.
 * stageColours draws a row and reads its label colours in child order, and the test compares them
 * with the completed and uncompleted colour resources.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Exchange records: each row's three stages are reached up to its status. */
@RunWith(RobolectricTestRunner.class)
public class JfConversionHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    /** The colours of a row's three stage labels, once the row is drawn. */
    private static int[] stageColours(View row) {
        // Math.max keeps both bitmap sides at least 1, because Bitmap.createBitmap rejects a zero
        // width or height, which an unmeasured row would give. The row is drawn before the colours
        // are read, so they come from the row as drawn.
        row.draw(new Canvas(Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888)));
        ViewGroup labels = row.findViewById(R.id.rl_text_container);
        int[] colours = new int[labels.getChildCount()];
        for (int i = 0; i < colours.length; i++) {
            // Every child of rl_text_container must be a TextView or the cast throws; colours[i]
            // belongs to the i-th stage.
            colours[i] = ((TextView) labels.getChildAt(i)).getCurrentTextColor();
        }
        return colours;
    }

    @Test
    public void theRecordsShowWithTheirStages() throws Exception {
        JfConversionHistoryActivity activity = Robolectric.buildActivity(JfConversionHistoryActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recy_conversion_history);
        Waits.until(() -> list.getChildCount() == 2);

        View applied = list.getChildAt(0);
        View delivered = list.getChildAt(1);
        assertEquals("车载手机支架", ((TextView) applied.findViewById(R.id.tv_catagroy_name)).getText().toString());
        assertEquals("90007", ((TextView) delivered.findViewById(R.id.time_tv)).getText().toString());

        int done = ContextCompat.getColor(activity, R.color.completed);
        int todo = ContextCompat.getColor(activity, R.color.uncompleted);
        // The first record must give [completed, uncompleted, uncompleted], so only its first
        // stage is reached; for the second record only the last stage is checked.
        int[] first = stageColours(applied);
        assertEquals(3, first.length);
        assertEquals(done, first[0]);
        assertEquals(todo, first[1]);
        assertEquals(todo, first[2]);
        int[] second = stageColours(delivered);
        assertEquals(done, second[2]);
    }
}
