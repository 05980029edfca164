/*
 * Adds two Probe fragments to a plain FragmentActivity, one shown and one hidden, then swaps the
 * shown one twice. It checks the order of BaseFragment's initData, onVisible and onHidden calls,
 * and that initData runs once the view and mContext are both set.
 */
package com.example.jxky.myapplication.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentActivity;

import com.example.jxky.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** Test-only fragment that logs the BaseFragment callbacks it receives. */
    public static class Probe extends BaseFragment {
        /**
         * Each callback appends one word and a space, so the log reads as the call order.
         */
        final StringBuilder log = new StringBuilder();

        @Override
        public int getLayoutResId() {
            // Any layout of the app will do here; the probe only needs a view to exist.
            return R.layout.item_list_one;
        }

        @Override
        public void initData() {
            log.append(getView() != null && mContext != null ? "init " : "init-without-view ");
        }

        @Override
        protected void onVisible() {
            log.append("visible ");
        }

        @Override
        protected void onHidden() {
            log.append("hidden ");
        }
    }

    @Test
    public void showingAndHidingTabsTellsEachFragmentWhenItComesAndGoes() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Probe home = new Probe();
        Probe cart = new Probe();
        // As the main screen switches its tabs: all added, one shown.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).add(android.R.id.content, cart).hide(cart).commitNow();
        // commitNow runs the transaction synchronously, so the view and mContext are already set
        // here.
        assertNotNull(home.getView());
        assertSame(activity, home.mContext);

        activity.getSupportFragmentManager().beginTransaction().hide(home).show(cart).commitNow();
        activity.getSupportFragmentManager().beginTransaction().hide(cart).show(home).commitNow();

        // home was added shown, so it logged visible at once. cart was added hidden and logged
        // nothing until shown, then was hidden once. Each fragment logged init only once.
        assertEquals("init visible hidden visible ", home.log.toString());
        assertEquals("init visible hidden ", cart.log.toString());
    }
}
