/*
 * Opens ShopTypeActivity with a category and a location, as the home tab's car-wash icon does, and
 * checks the store list it loads from StandInServer. The test waits for three store-type radio
 * buttons, checks that the first logged request carried the category and the location, then lays
 * the window out at its configured size so that the list has real rows to find by position. It
 * taps a row, checks the shop id the store screen gets, and checks that choosing another type
 * sends a new request with shop_type.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
// the window has the size the test lays it out at, so a late reply that lays it out again keeps the rows
@Config(qualifiers = "w1080dp-h4000dp")
public class ShopTypeActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        // commit() writes synchronously, so the user id is stored before the activity is built.
        MyApp.sp.edit().putString("UserID", "2048").commit();
    }

    @Test
    public void listsTheStoresOfACategoryAndFiltersByStoreType() throws Exception {
        // As the home tab's car-wash icon opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTypeActivity.class)
                .putExtra("category_id", "237").putExtra("category", "洗车,清洗")
                .putExtra("longitude_latitude", "102.71,25.04").putExtra("entrance", "small_nav");
        ShopTypeActivity activity = Robolectric.buildActivity(ShopTypeActivity.class, intent).setup().get();
        RadioGroup types = activity.findViewById(R.id.rg_shop_type);
        // The radio group fills only from the reply, so three children mean the types have
        // arrived.
        Waits.until(() -> types.getChildCount() == 3);
        // setUp cleared the log, so index 0 is the first request the activity sent.
        List<StandInServer.Entry> log = StandInServer.log();
        assertEquals("237", log.get(0).params.get("category_id"));
        assertEquals("102.71,25.04", log.get(0).params.get("longitude_latitude"));

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs at the qualifier's size, then the layout and idle pass, let the
        // RecyclerView bind rows; findViewByPosition returns null for any position that is not
        // laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recy_md2);
        View second = list.getLayoutManager().findViewByPosition(2);
        assertEquals("滇池路养护店", ((TextView) second.findViewById(R.id.tv_shop_company)).getText().toString());
        second.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(15, store.getIntExtra("shop_id", 0));

        // The log size before the change; the entry at this index is then the first request sent
        // after it.
        int before = StandInServer.log().size();
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        Waits.until(() -> StandInServer.log().size() > before);
        assertEquals("community_shop", StandInServer.log().get(before).params.get("shop_type"));
    }
}
