/*
 * Robolectric test that wraps a two-item CommonAdapter in HeaderAndFooterWrapper with one header
 * and one footer. It checks the row order, and that the positions passed to convert and to the
 * click listener count the header.
 */
package com.example.baserecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderAndFooterWrapperTest {

    @Test
    public void rowsFollowTheHeaderAndTapsCountIt() {
        List<Integer> taps = new ArrayList<>();
        CommonAdapter<String> adapter = CommonAdapterTest.adapter(new ArrayList<>(Arrays.asList("a", "b")), taps);
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
        TextView header = new TextView(RuntimeEnvironment.getApplication());
        TextView footer = new TextView(RuntimeEnvironment.getApplication());
        wrapper.addHeaderView(header);
        wrapper.addFooterView(footer);
        RecyclerView list = CommonAdapterTest.laidOut(new RecyclerView(RuntimeEnvironment.getApplication()), wrapper);

        // Header, two items and footer make four rows.
        assertEquals(4, list.getChildCount());
        // The header row is the added view itself, not a copy.
        assertSame(header, list.getChildAt(0));
        // convert gets the position in the RecyclerView's adapter, as the goods detail's reviews expect
        assertEquals("1:a", CommonAdapterTest.text(list, 1));
        assertEquals("2:b", CommonAdapterTest.text(list, 2));
        assertSame(footer, list.getChildAt(3));
        list.getChildAt(1).performClick();
        // A tap on the first item reports 1, not 0, so click positions count the header too.
        assertEquals("[1]", taps.toString());
    }
}
