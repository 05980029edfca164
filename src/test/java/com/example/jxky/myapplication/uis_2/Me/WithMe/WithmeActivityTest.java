/*
 * Opens the about-us activity and checks its action bar title and version text, then checks that
 * the back button finishes it; no server or stored user ID is set up for it.
 */
package com.example.jxky.myapplication.uis_2.Me.WithMe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.jxky.myapplication.Debounce;
import com.example.jxky.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About us: the app's version. */
@RunWith(RobolectricTestRunner.class)
public class WithmeActivityTest {

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        Debounce.reset();
        WithmeActivity activity = Robolectric.buildActivity(WithmeActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_actionbar_title)).getText().toString());
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
        Debounce.click(activity.findViewById(R.id.tv_actionbar_back));
        assertTrue(activity.isFinishing());
    }
}
