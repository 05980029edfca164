/*
 * One controller lives in a static field and is rebuilt whenever another activity or container
 * asks for it. On each build it looks up every tab's fragment by its tag in the activity's
 * FragmentManager. Fragments that the system restored after the activity was recreated are
 * therefore reused, not added a second time. showFragment then changes that array and the
 * container in one transaction.
 */
package com.example.jxky.myapplication.Util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.jxky.myapplication.fragments.HomePagerFragment;
import com.example.jxky.myapplication.fragments.MyFragment;
import com.example.jxky.myapplication.fragments.SecondFragment;
import com.example.jxky.myapplication.fragments.ShoppingCarFragment;
import com.example.jxky.myapplication.fragments.VipCardFragment;

/**
 * Holds MainActivity's tab fragments in one container: 0 home, 1 stores, 2 member center, 3 cart,
 * 4 me. A tab's fragment is created the first time it is shown and kept; showFragment shows it and
 * hides the others.
 */
public class FragmentController {

    /**
     * The index in this array is the tab position, and the fragments array uses the same index.
     */
    private static final Class<?>[] TABS = {HomePagerFragment.class, SecondFragment.class,
            VipCardFragment.class, ShoppingCarFragment.class, MyFragment.class};

    private static FragmentController controller;

    private final FragmentActivity activity;
    private final int containerId;
    private final FragmentManager fm;
    private final Fragment[] fragments = new Fragment[TABS.length];

    private FragmentController(int containerId, FragmentActivity activity) {
        this.activity = activity;
        this.containerId = containerId;
        this.fm = activity.getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // Stays null for a tab that has not been shown yet; showFragment creates that
            // fragment.
            fragments[i] = fm.findFragmentByTag(tag(i));
        }
    }

    /** The controller of this activity's container; a new activity gets a new one. */
    public static FragmentController getInstance(int containerId, FragmentActivity activity) {
        // These are identity checks: a recreated MainActivity is a new object, so it gets a
        // controller bound to its own FragmentManager.
        if (controller == null || controller.activity != activity || controller.containerId != containerId) {
            controller = new FragmentController(containerId, activity);
        }
        return controller;
    }

    /**
     * position must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException before
     * anything is committed.
     */
    public void showFragment(int position) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = Fragment.instantiate(activity, TABS[position].getName());
            ft.add(containerId, fragments[position], tag(position));
        } else {
            ft.show(fragments[position]);
        }
        // Allowing state loss keeps a switch made after the state was saved from throwing; such a
        // switch may then not survive a restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Tab 3 gets "tab3"; the constructor finds restored fragments by these tags.
     */
    private static String tag(int position) {
        return "tab" + position;
    }
}
