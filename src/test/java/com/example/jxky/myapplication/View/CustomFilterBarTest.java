/*
 * Taps the bar's sales, price and general labels and records the sales|price pair that each tap
 * reports through FilterBarClick.
 */
package com.example.jxky.myapplication.View;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomFilterBarTest {

    @Test
    public void eachTapReportsTheChosenSortAndClearsTheOther() {
        CustomFilterBar bar = new CustomFilterBar(RuntimeEnvironment.getApplication());
        final List<String> reports = new ArrayList<>();
        bar.setFilterBarClick(new CustomFilterBar.FilterBarClick() {
            @Override
            public void click(String sales, String price) {
                reports.add(sales + "|" + price);
            }
        });
        TextView general = (TextView) bar.getChildAt(0);
        TextView sales = (TextView) bar.getChildAt(1);
        TextView price = (TextView) bar.getChildAt(2);

        // Traced: sales starts at asc, and a second tap flips it to desc. Price then reports asc
        // and clears sales to empty; sales again reports asc and clears price; general clears
        // both.
        sales.performClick();
        sales.performClick();
        price.performClick();
        assertEquals("", bar.parms1);
        assertEquals("asc", bar.parms2);
        sales.performClick();
        assertEquals("", bar.parms2);
        general.performClick();

        assertEquals("[asc|, desc|, |asc, asc|, |]", reports.toString());
    }
}
