/*
 * Opens VipCardDetailsActivity with a card name and an HTML detail in its intent, and checks that
 * the title shows the name and the detail view shows the text without the markup.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member card's details page. */
@RunWith(RobolectricTestRunner.class)
public class VipCardDetailsActivityTest {

    @Test
    public void theDetailsShowTheCardsNameAndText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipCardDetailsActivity.class);
        intent.putExtra("vip_name", "金卡");
        intent.putExtra("detail", "<p>金卡: 全年免费洗车24次</p>");
        VipCardDetailsActivity activity = Robolectric.buildActivity(VipCardDetailsActivity.class, intent).setup().get();
        assertEquals("金卡", ((TextView) activity.findViewById(R.id.tv_actionbar_title)).getText().toString());
        // The paragraph tags are rendered away. trim drops the trailing line breaks that
        // converting a paragraph leaves.
        assertEquals("金卡: 全年免费洗车24次", ((TextView) activity.findViewById(R.id.tv_vip_detail)).getText().toString().trim());
    }
}
