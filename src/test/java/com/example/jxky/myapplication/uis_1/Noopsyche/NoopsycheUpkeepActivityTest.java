/*
 * Walks the upkeep form through its checks in order: model, then last upkeep date, then mileage.
 * Each check is seen through the toast that a tap on tv_evaluating shows. The model comes back
 * from CarMangerActivity as a result bean. Once all three fields are filled, the tap starts the
 * recommendation screen with the brand and model ids, the mileage and the date as extras.
 */
package com.example.jxky.myapplication.uis_1.Noopsyche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Smart upkeep form: each missing field is named in turn, then the recommendation opens. */
@RunWith(RobolectricTestRunner.class)
public class NoopsycheUpkeepActivityTest {

    @Test
    public void theFormAsksForModelAndMileageThenOpensTheRecommendation() {
        NoopsycheUpkeepActivity activity = Robolectric.buildActivity(NoopsycheUpkeepActivity.class).setup().get();
        TextView date = activity.findViewById(R.id.tv_last_upkeep_time2);
        // The date field starts at today's date, formatted yyyy-MM-dd in the China locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), date.getText().toString());

        activity.findViewById(R.id.tv_evaluating).performClick();
        // With no car chosen the model check fires first, even though the date is already filled.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_car_title).performClick();
        Intent cars = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarMangerActivity.class.getName(), cars.getComponent().getClassName());
        BaseDataListBean.DataBean car = new Gson().fromJson(
                "{\"q\":\"宝马 3系\",\"a\":\" 2016款 320Li\",\"car_pp\":\"115172\",\"car_cx\":\"2301\"}", BaseDataListBean.DataBean.class);
        // receiveResult delivers RESULT_OK and the bean to the activity for the intent that
        // started the car list.
        shadowOf(activity).receiveResult(cars, Activity.RESULT_OK, new Intent().putExtra("bean", car));
        assertEquals("宝马 3系 2016款 320Li", ((TextView) activity.findViewById(R.id.tv_car_title)).getText().toString());

        date.setText("");
        activity.findViewById(R.id.tv_evaluating).performClick();
        assertEquals("请选择上次养护时间", ShadowToast.getTextOfLatestToast());
        date.setText("2026-06-01");
        activity.findViewById(R.id.tv_evaluating).performClick();
        assertEquals("请填写行驶里程", ShadowToast.getTextOfLatestToast());
        // Nothing has started yet, because each failed check stopped at its toast.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_drive_km)).setText("15000");
        activity.findViewById(R.id.tv_evaluating).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoopsycheRecommendProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("115172", next.getStringExtra("brand_id"));
        assertEquals("2301", next.getStringExtra("model_id"));
        assertEquals("15000", next.getStringExtra("km"));
        assertEquals("2026-06-01", next.getStringExtra("yh_time"));
    }
}
