/*
 * Drives PullToRefreshRecyclerView with synthetic touches and direct scroll-state calls. Through
 * the shared calls list it checks which listener events fire and in what order. list() builds two
 * text rows whose click, refresh and load-more listeners each append a word to calls, then lays
 * the view out at 480×1600. touch() sends one event and lays the view out again.
 */
package com.my.views.library.PulltorefreshRecyclerView;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.my.views.library.PulltorefreshRecyclerView.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRecyclerViewTest {
    /**
     * Events in firing order; JUnit makes a new instance for each test, so each test starts with
     * an empty log.
     */
    private final List<String> calls = new ArrayList<>();

    private PullToRefreshRecyclerView list() {
        PullToRefreshRecyclerView list = new PullToRefreshRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        CommonAdapter<String> adapter = new CommonAdapter<String>(list.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(android.R.id.text1, s);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                calls.add("tap " + position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        list.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        // Laid out once here, so rows exist as children before any touch or click.
        layout(list);
        return list;
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Every event sits at x = 100 and uses the current time as both down time and event time;
        // only y varies.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Lays out again after each event, so any size change the event caused is applied before
        // the next one.
        layout(view);
    }

    @Test
    public void pullingDownFarEnoughRefreshes() {
        PullToRefreshRecyclerView list = list();
        list.setPullRefreshEnabled(true);

        touch(list, MotionEvent.ACTION_DOWN, 10);
        // Eight moves, from 60 to 410 in steps of 50, drag the finger 400 pixels down from the y
        // of 10 used by ACTION_DOWN.
        for (int y = 60; y <= 410; y += 50) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 410);

        // Exactly one refresh and nothing else, no tap included, is expected from the whole
        // gesture.
        assertEquals("[refresh]", calls.toString());
    }

    @Test
    public void reachingTheEndLoadsMoreOnceUntilComplete() {
        PullToRefreshRecyclerView list = list();
        list.setLoadingMoreEnabled(true);
        // Lays out again after load-more is enabled, before children are read by index.
        layout(list);
        // Row 0 is the refresh row, so the adapter's first row is at position 1.
        list.getChildAt(1).performClick();
        // Child 1 is the first adapter row; simple_list_item_1 is a TextView, so its text is the
        // bound item "a".
        assertEquals("a", ((TextView) list.getChildAt(1)).getText().toString());

        // Called directly rather than by scrolling: both rows fit in the 1600-pixel height, so the
        // list is already at its end. The second call, made while the first load has not been
        // completed, is expected to add nothing.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Ends the load, so the next idle state may load more again.
        list.setLoadMoreComplete();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);

        // The tap reports position 1, the same index as the clicked child. The two "more" entries
        // come from the first and the third idle call.
        assertEquals("[tap 1, more, more]", calls.toString());
    }
}
