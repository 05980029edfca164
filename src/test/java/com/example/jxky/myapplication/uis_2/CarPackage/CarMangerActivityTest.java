/*
 * Drives the car list for user 7 against StandInServer. It is opened either from the "me" tab,
 * where cars can be made default, deleted, edited or added, or with no "from", where tapping a row
 * returns that car to the caller. Helpers wait until both rows are bound, then find a row by
 * adapter position and the newest logged request of a given "m". The tests assert on the ids those
 * requests and intents carry.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.StandInServer;

/** My cars: the list, set default, delete, edit, and picking one for the caller. */
@RunWith(RobolectricTestRunner.class)
public class CarMangerActivityTest {

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        StandInServer.start();
        StandInServer.clearLog();
        // The list request reads this user id, and so does the set-default request.
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    private static CarMangerActivity open(String from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarMangerActivity.class);
        // With no "from" extra the page opens in picking mode, as in the second test.
        if (from != null) {
            intent.putExtra("from", from);
        }
        final CarMangerActivity activity = Robolectric.buildActivity(CarMangerActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recy_manager);
        // Both checks are needed: the adapter may report two items before both rows are attached,
        // and row() needs a bound view holder for each position.
        Waits.until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return activity;
    }

    private static View row(Activity activity, int i) {
        RecyclerView list = activity.findViewById(R.id.recy_manager);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Scans from the newest entry, so after several requests with the same "m" it returns the
     * latest; throws with the whole log when none matches.
     */
    private static StandInServer.Entry last(String m) {
        List<StandInServer.Entry> log = StandInServer.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (m.equals(log.get(i).params.get("m"))) {
                return log.get(i);
            }
        }
        throw new AssertionError("no request m=" + m + " in " + log);
    }

    @Test
    public void fromTheMeTabTheCarsShowAndCanBeMadeDefaultEditedAndDeleted() throws Exception {
        CarMangerActivity activity = open("me");
        assertEquals("7", last("car_list").params.get("userid"));
        assertEquals("宝马 3系", ((TextView) row(activity, 0).findViewById(R.id.tv_ck_manager_title)).getText().toString());
        assertEquals("2018年产", ((TextView) row(activity, 1).findViewById(R.id.tv_ck_manager_date)).getText().toString());
        assertEquals("1.6L", ((TextView) row(activity, 1).findViewById(R.id.tv_ck_manager_pl)).getText().toString());
        // the first car is the default one: checked and locked; the others can be checked
        CheckBox first = checkBox(row(activity, 0));
        CheckBox second = checkBox(row(activity, 1));
        assertTrue(first.isChecked());
        // The default car's box stays checked and cannot be clicked, so it cannot be unset
        // directly.
        assertFalse(first.isEnabled());
        assertTrue(second.isEnabled());

        StandInServer.clearLog();
        second.performClick();
        // Making car 32 default sends "upload_type" and then reloads the list, so two requests are
        // awaited.
        Waits.until(() -> StandInServer.log().size() >= 2);
        assertEquals("32", last("upload_type").params.get("id"));
        assertEquals("7", last("upload_type").params.get("userid"));
        // Fails unless the list was requested again after the change.
        last("car_list");

        row(activity, 0).findViewById(R.id.tv_ck_delete).performClick();
        Waits.until(() -> StandInServer.log().toString().contains("car_del"));
        assertEquals("31", last("car_del").params.get("id"));

        row(activity, 1).findViewById(R.id.tv_ck_update).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComInforActivity.class.getName(), edit.getComponent().getClassName());
        // The edit page receives the row's whole bean, here car 32, as a Serializable extra.
        assertEquals("32", ((BaseDataListBean.DataBean) edit.getSerializableExtra("bean")).getId());

        Debounce.click(activity.findViewById(R.id.btn_car_manager_add));
        assertEquals(ChooseCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedToPickACarItMakesTheTappedCarDefaultAndHandsItBack() throws Exception {
        CarMangerActivity activity = open(null);
        // In picking mode even a non-default row's box cannot be clicked; the row itself is the
        // target.
        assertFalse(checkBox(row(activity, 1)).isEnabled());

        StandInServer.clearLog();
        row(activity, 1).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The activity finishes on the tap, before the "upload_type" request below is awaited.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        BaseDataListBean.DataBean bean = (BaseDataListBean.DataBean) shadow.getResultIntent().getSerializableExtra("bean");
        assertEquals("大众 朗逸", bean.getQ());
        assertEquals("133629", bean.getCar_pp());
        // The default change is still sent for the picked car, and may be logged after the
        // activity has finished.
        Waits.until(() -> StandInServer.log().toString().contains("upload_type"));
        assertEquals("32", last("upload_type").params.get("id"));
    }

    /** The row's check box: its id is replaced by the row position, so it is found by type. */
    private static CheckBox checkBox(View view) {
        // Depth-first, returning the first CheckBox met, or null when the subtree has none.
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
