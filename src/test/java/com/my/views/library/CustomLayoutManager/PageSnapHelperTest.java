/*
 * Checks that a very fast horizontal fling on a ScaleLayoutManager list with PageSnapHelper
 * attached moves the current position by one item. Five 200×100 items are laid out in a 480×300
 * activity, and the list settles on position 1 through the main looper. It is then flung, and
 * simulated time runs until the snap has ended.
 */
package com.my.views.library.CustomLayoutManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageSnapHelperTest {

    @Test
    public void aFastFlingTurnsOnePageOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        ScaleLayoutManager manager = new ScaleLayoutManager(activity, 0);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(200, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        new PageSnapHelper().attachToRecyclerView(list);
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 300));
        // Runs the pending layout pass, so the manager has children before scrollToPosition is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
        manager.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getCurrentPosition());

        // A very fast fling, yet the assertions below expect it to advance exactly one item, from
        // 1 to 2.
        list.fling(20000, 0);
        // Three simulated seconds let the fling and the snap animation finish before the position
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(2, manager.getCurrentPosition());
        // 400 is 2 × the 200-pixel item width, so the offset is expected to rest exactly on item 2
        // and not between items.
        assertEquals(400, manager.mOffset, 0);
    }
}
