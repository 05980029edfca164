/*
 * Drives ComInforActivity under Robolectric and checks what it sends to StandInServer by reading
 * that server's request log. setUp clears Debounce and the log and stores a user id, so each test
 * sees only its own requests. Each test builds a car bean from JSON, starts the activity with it
 * as the "bean" extra, clicks through the screen and then reads the "car_add" parameters that the
 * save sent. In the first test ComInfor2Activity is built on its own from the started intent, so
 * its result is passed back to the edit screen by hand with receiveResult.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.StandInServer;

/** Editing one of my cars: a step picked again in ComInfor2Activity replaces the car's id and is saved. */
@RunWith(RobolectricTestRunner.class)
public class ComInforActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets Debounce before anything is clicked, because every click in these tests goes
        // through Debounce.click.
        Debounce.reset();
        StandInServer.start();
        // Starts each test with an empty log, so request() can only find calls made by the current
        // test.
        StandInServer.clearLog();
        // commit() writes synchronously, so the user id is stored before any activity is built.
        MyApp.sp.edit().putString("UserID", "7").commit();
    }

    /**
     * Returns the parameters of the first logged request whose "m" parameter equals m, or null if
     * there is none. The callers dereference the result directly, so a request that was never sent
     * fails the test with an exception.
     */
    private static Map<String, String> request(String m) {
        for (StandInServer.Entry e : StandInServer.log()) {
            if (m.equals(e.params.get("m"))) {
                return e.params;
            }
        }
        return null;
    }

    @Test
    public void aDisplacementPickedAgainIsSavedWithTheCarsOtherIds() throws Exception {
        // The car starts with car_pl 51, car_nf 601 and brand and series ids 115172 and 2301. The
        // test expects only the pl id to be replaced by the picked 53 and the year to be emptied.
        BaseDataListBean.DataBean car = new Gson().fromJson("{\"id\":\"31\",\"q\":\"宝马 3系\",\"e\":\"2.0T\",\"r\":\"2016\","
                + "\"car_pp\":\"115172\",\"car_cx\":\"2301\",\"car_pl\":\"51\",\"car_nf\":\"601\"}", BaseDataListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComInforActivity.class);
        intent.putExtra("bean", car);
        // setup() takes the activity through create, start and resume, so the name field is
        // already filled from the bean.
        ComInforActivity activity = Robolectric.buildActivity(ComInforActivity.class, intent).setup().get();
        assertEquals("宝马 3系", ((TextView) activity.findViewById(R.id.tv_cominfor_name)).getText().toString());

        Debounce.click(activity.findViewById(R.id.tv_cominfor_pl));
        Intent step = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComInfor2Activity.class.getName(), step.getComponent().getClassName());
        // getIntExtra falls back to 0, so this assertion also proves the "idx" extra is present
        // and set to 1.
        assertEquals(1, step.getIntExtra("idx", 0));

        // the step screen, as started: it lists the series' displacements and hands the tapped one back
        ComInfor2Activity choose = Robolectric.buildActivity(ComInfor2Activity.class, step).setup().get();
        final RecyclerView list = choose.findViewById(R.id.recy_cominfor2);
        // Two rows appear only after the reply to the "menulistsr" request has been bound to the
        // list.
        Waits.until(() -> list.getChildCount() == 2);
        assertEquals("请选择排量", ((TextView) choose.findViewById(R.id.tv_actionbar_title)).getText().toString());
        // The step request carries the car's brand id as "jmz" and its series id as "pl". Both
        // calls read the same first logged "menulistsr" entry.
        assertEquals("115172", request("menulistsr").get("jmz"));
        assertEquals("2301", request("menulistsr").get("pl"));
        // The second row (index 1) is the displacement whose id is 53. Tapping it is expected to
        // finish the step with RESULT_OK.
        list.getChildAt(1).performClick();
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent picked = shadowOf(choose).getResultIntent();
        assertEquals("53", picked.getStringExtra("id"));

        // The result goes back under the same intent that started the step, in the way the edit
        // screen would receive it from the framework.
        shadowOf(activity).receiveResult(step, Activity.RESULT_OK, picked);
        assertEquals("3.0T", ((TextView) activity.findViewById(R.id.tv_cominfor_pl)).getText().toString());
        // the year of the old displacement no longer fits: the year step asks with the new one
        Debounce.click(activity.findViewById(R.id.tv_cominfor_nf));
        // The year step receives a BaseDataClass.DataBean rather than the list bean type the
        // screen was opened with, and its car_pl is already the newly picked 53.
        assertEquals("53", ((BaseDataClass.DataBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("bean")).getCar_pl());

        Debounce.click(activity.findViewById(R.id.btn_cominfor_save));
        // The screen finishes only once the save has gone through, so car_add is in the log after
        // this wait.
        Waits.until(() -> activity.isFinishing());
        Map<String, String> saved = request("car_add");
        assertEquals("31", saved.get("id"));
        assertEquals("115172", saved.get("car_pp"));
        assertEquals("2301", saved.get("car_cx"));
        assertEquals("53", saved.get("car_pl"));
        // The year id was cleared by the new displacement: 601 is sent as an empty string, while
        // id 31 and ids 115172 and 2301 are kept.
        assertEquals("", saved.get("car_nf"));
    }

    @Test
    public void aCarSavedWithoutPickingKeepsItsTrim() throws Exception {
        // This bean has ids only and no display fields, plus a car_pz of 701. Nothing is picked
        // before the save.
        BaseDataListBean.DataBean car = new Gson().fromJson("{\"id\":\"31\",\"car_pp\":\"115172\",\"car_cx\":\"2301\","
                + "\"car_pl\":\"51\",\"car_nf\":\"601\",\"car_pz\":\"701\"}", BaseDataListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComInforActivity.class);
        intent.putExtra("bean", car);
        ComInforActivity activity = Robolectric.buildActivity(ComInforActivity.class, intent).setup().get();

        Debounce.click(activity.findViewById(R.id.btn_cominfor_save));
        Waits.until(() -> activity.isFinishing());
        // With no step picked again, the stored year 601 and trim 701 go to car_add unchanged.
        assertEquals("601", request("car_add").get("car_nf"));
        assertEquals("701", request("car_add").get("car_pz"));
    }
}
