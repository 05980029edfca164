/*
 * Checks the goods search screen. The search helper types into the search field, taps the search
 * button and idles the looper. An empty query must show a Snackbar and send nothing. A real query
 * must send the text as the "search" parameter and fill the list, and a tap on a row must open
 * GodsXqActivity with that row's goods id.
 */
package com.example.jxky.myapplication.uis_2.SeachGods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The goods search that the home tab's search bar opens. */
@RunWith(RobolectricTestRunner.class)
public class SechActivityTest {

    private SechActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        // Stored with commit() before the activity is built, so the UserID is already present when
        // the screen starts.
        MyApp.sp.edit().putString("UserID", "2048").commit();
        activity = Robolectric.buildActivity(SechActivity.class).setup().get();
    }

    /**
     * setText sets the field without key events; idling after the tap runs posted work, such as
     * showing a Snackbar, before the caller asserts.
     */
    private void search(String query) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(query);
        activity.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyQueryIsRefusedAndAQueryListsTheGoodsFound() throws Exception {
        search("");
        TextView message = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("搜索内容不能为空", message.getText().toString());
        // The empty query is refused before any request, so the log is still empty.
        assertTrue(StandInServer.log().isEmpty());

        search("机油");
        RecyclerView list = activity.findViewById(R.id.recy_search);
        // The reply fills the adapter later than the idle in search(), so the test waits for two
        // goods.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        // Entry 0 is the search request, because the refused empty query logged nothing.
        assertEquals("机油", StandInServer.log().get(0).params.get("search"));
        // The list must be measured and laid out before a holder exists for position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("机油滤清器", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GodsXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1022", detail.getStringExtra("godsId"));
    }
}
