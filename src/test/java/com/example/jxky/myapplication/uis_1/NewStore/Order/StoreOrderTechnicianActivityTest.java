/*
 * Checks the technician picker opened with from 1 and shop 12. It requests the shop's technicians
 * and lists two. A tapped row finishes the activity with RESULT_OK and puts that technician's id
 * and username in the result intent.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreOrderTechnicianActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.dataDir = new File("stubs/server/data");
        StandInServer.start();
        StandInServer.clearLog();
    }

    @Test
    public void listsTheStoresTechniciansAndHandsTheTappedOneBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreOrderTechnicianActivity.class)
                .putExtra("from", "1").putExtra("shop_id", 12);
        StoreOrderTechnicianActivity activity = Robolectric.buildActivity(StoreOrderTechnicianActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_technician);
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        // Entry 0 is the list request, because setUp cleared the log before the activity was
        // built.
        assertEquals("12", StandInServer.log().get(0).params.get("shop_id"));
        // Measured and laid out by hand so that the second row has a view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("王师傅", ((TextView) second.findViewById(R.id.tv_username)).getText().toString());
        second.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The id comes back as an int, 42, and the name as a String; both must belong to the row
        // tapped, the second one.
        assertEquals(42, shadowOf(activity).getResultIntent().getIntExtra("technician_id", 0));
        assertEquals("王师傅", shadowOf(activity).getResultIntent().getStringExtra("technician_username"));
    }
}
