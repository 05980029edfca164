/*
 * Exercises the address list screen against StandInServer: setUp starts it, clears its request log
 * and stores UserID 7. The tests read back what the screen sent through request(). row() waits for
 * two RecyclerView children before fetching a holder, so lookups happen after the list is laid
 * out. The first test covers the rows, making one the default, deleting, editing and adding. The
 * second sets a calling activity and checks the result the screen hands back when a row is tapped.
 */
package com.example.jxky.myapplication.uis_2.Me.AddressManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.Bean.Address;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import standin.StandInServer;

/** The address list: rows, default, delete, add and edit, and picking one for an order screen. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    /**
     * Scans from the oldest entry, so the first logged request with that m wins. Clearing the log
     * before an action makes the match belong to that action.
     */
    private static Map<String, String> request(String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                return e.params;
            }
        }
        return null;
    }

    private static View row(Activity activity, int i) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recy_address);
        // findViewHolderForAdapterPosition has no holder until the row is laid out, so the wait
        // comes before the lookup.
        Waits.until(() -> list.getChildCount() == 2);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void theAddressesShowAndCanBeMadeDefaultDeletedEditedAndAdded() throws Exception {
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        View second = row(activity, 1);
        assertEquals("7", request("list_ress").get("userid"));
        assertEquals("李四", ((TextView) second.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals("云南省昆明市盘龙区北京路200号", ((TextView) second.findViewById(R.id.tv_address_detail)).getText().toString());
        assertTrue(((CheckBox) row(activity, 0).findViewById(R.id.cb_address_default)).isChecked());

        // Clearing the log here means default_ress and the later list_ress can only come from this
        // click.
        StandInServer.clearLog();
        second.findViewById(R.id.cb_address_default).performClick();
        // The test waits for the list reload that follows the click and then reads default_ress
        // from the same log.
        Waits.until(() -> request("list_ress") != null);
        assertEquals("12", request("default_ress").get("id"));

        StandInServer.clearLog();
        row(activity, 0).findViewById(R.id.tv_address_delete).performClick();
        Waits.until(() -> request("list_ress") != null);
        // Row 0 carries id 11 and row 1 carries id 12, as the delete and default requests show.
        assertEquals("11", request("del_ress").get("id"));

        row(activity, 1).findViewById(R.id.tv_address_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
        // Editing passes from "1" with the row's bean, while the add button below passes no from
        // extra. That difference separates the two modes of EditAddressActivity.
        assertEquals("1", edit.getStringExtra("from"));
        assertEquals("12", ((Address.DataBean) edit.getSerializableExtra("bean")).getId());

        Debounce.click(activity.findViewById(R.id.btn_add_address));
        edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(null, edit.getStringExtra("from"));
    }

    @Test
    public void openedForAResultATappedAddressGoesBackToTheOrderScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class);
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, intent);
        // as started by startActivityForResult: the caller is known from onCreate on
        shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), "order.Screen"));
        AddressActivity activity = controller.setup().get();
        // Tapping the row itself, not its edit link, finishes the screen with RESULT_OK and that
        // row's phone in the Phone extra.
        row(activity, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000002", shadowOf(activity).getResultIntent().getStringExtra("Phone"));
    }
}
