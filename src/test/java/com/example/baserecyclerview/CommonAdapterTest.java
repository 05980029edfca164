/*
 * Robolectric tests of CommonAdapter, with helpers reused by HeaderAndFooterWrapperTest. adapter()
 * builds an adapter that writes "position:item" into a single-text row and records tapped
 * positions. laidOut() measures and lays out a list by hand, and text() reads a laid-out row back.
 */
package com.example.baserecyclerview;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.baserecyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonAdapterTest {

    /**
     * The text shows both the position convert was given and the item, so tests can check each.
     * Taps append their position to taps, and long clicks return false.
     */
    static CommonAdapter<String> adapter(List<String> items, final List<Integer> taps) {
        CommonAdapter<String> adapter = new CommonAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, items) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, position + ":" + s);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                taps.add(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * Measuring and laying out at 480x1600 makes the list create its rows without being attached
     * to a window.
     */
    static RecyclerView laidOut(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    static String text(RecyclerView list, int child) {
        View row = list.getChildAt(child);
        // Rows that are not TextViews read as "".
        return row instanceof TextView ? ((TextView) row).getText().toString() : "";
    }

    @Test
    public void eachItemIsBoundAndATapReportsItsPosition() {
        List<Integer> taps = new ArrayList<>();
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        CommonAdapter<String> adapter = adapter(items, taps);
        RecyclerView list = laidOut(new RecyclerView(RuntimeEnvironment.getApplication()), adapter);

        // All three rows are laid out, each bound with its own position.
        assertEquals(3, list.getChildCount());
        assertEquals("0:a 1:b 2:c", text(list, 0) + " " + text(list, 1) + " " + text(list, 2));
        // Tapping the third row reports position 2.
        list.getChildAt(2).performClick();
        assertEquals("[2]", taps.toString());

        // The list handed to add may be the adapter's own, as after removing a row from it.
        items.remove(0);
        adapter.add(items, true);
        // The list handed to add still holds b and c once: neither emptied nor doubled.
        assertEquals("[b, c]", items.toString());
    }
}
