/*
 * Opens WebViewActivity with "from" set to "Insurance" and a URL in "params". It checks that the
 * WebView loads that exact URL and that the back button finishes the activity.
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

/** The web page of the "params" extra, as the insurance form opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheCallersPageAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("from", "Insurance");
        intent.putExtra("params", "https://quote.example/channel?subaoBizContent=abc");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The URL, query string included, is passed to loadUrl exactly as given.
        assertEquals("https://quote.example/channel?subaoBizContent=abc",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.tv_actionbar_back).performClick();
        // The back click's effect is read only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
