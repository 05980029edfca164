/*
 * Checks the two HTML text pages. TextWebActivity loads the HTML from its "content" extra into the
 * WebView, and its back button finishes it. TextWebTwoActivity loads the anti-counterfeit rules
 * with no extras at all.
 */
package com.example.jxky.myapplication.uis_1.Web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.example.jxky.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HTML text pages: the one its caller hands over, and the anti-counterfeit rules. */
@RunWith(RobolectricTestRunner.class)
public class TextWebActivityTest {

    @Test
    public void showsTheCallersHtmlAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextWebActivity.class);
        intent.putExtra("from", "activity");
        intent.putExtra("content", "<p>春节期间正常营业</p>");
        TextWebActivity activity = Robolectric.buildActivity(TextWebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wb_tc_introduce);
        // The HTML from the extra reaches loadDataWithBaseURL unchanged.
        assertEquals("<p>春节期间正常营业</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        activity.findViewById(R.id.tv_actionbar_back).performClick();
        // Idling the main looper lets the click's work run before the finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRulesPageShowsTheRules() {
        // Built with no intent extras, so the rules text is chosen by the activity itself.
        TextWebTwoActivity activity = Robolectric.buildActivity(TextWebTwoActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.wb_tc_introduce);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("打假活动规则"));
    }
}
