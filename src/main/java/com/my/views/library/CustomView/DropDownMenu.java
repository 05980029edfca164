/*
 * A 44 dp tab bar above a FrameLayout. Once setDropDownMenu runs, the FrameLayout stacks the
 * content view at the bottom, a translucent mask over it and a menu holder on top holding one
 * popup per tab. current is the open tab's index, or -1 when none is open. openMenu shows only
 * that tab's popup and colours its tab red, and closeMenu undoes both. Tab i, popup i and tab-bar
 * child i share an index, which opening, closing and setTabText depend on.
 */
package com.my.views.library.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of filter tabs above a content view. Tapping a tab drops its menu view over the content
 * under a dimmed mask; tapping it again, or the mask, or closeMenu() takes it away. setTabText
 * writes the choice on the tab whose menu is open.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout container;
    private View mask;
    private FrameLayout menus;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        // Tab bar height in pixels, e.g. 132 px at density 3.
        int height = (int) (getResources().getDisplayMetrics().density * 44);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab for each text of tabTexts, opening the view of popupViews at the same index. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Index 0 keeps the content under the mask and menus, which FrameLayout draws later and so
        // on top.
        container.addView(contentView, 0);
        mask = new View(getContext());
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        // A tap anywhere on the dimmed area closes the open menu.
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        container.addView(mask);
        menus = new FrameLayout(getContext());
        menus.setVisibility(GONE);
        // The menu holder is only as tall as the visible popup; the mask, added with FrameLayout's
        // default match-parent size, dims the rest.
        container.addView(menus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            // Final copy so the click listener captures this tab's own index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.DKGRAY);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab closes it, and tapping another tab switches menus
                    // without closing first.
                    if (current == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // popupViews needs at least as many items as tabTexts, otherwise get throws
            // IndexOutOfBoundsException.
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            menus.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void openMenu(int index) {
        // Walks the popups and uses the same index for the tab bar, relying on both having one
        // child per tab.
        for (int i = 0; i < menus.getChildCount(); i++) {
            menus.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.RED : Color.DKGRAY);
        }
        menus.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        current = index;
    }

    public void closeMenu() {
        // With nothing open there is no tab to reset, and getChildAt(-1) is never reached.
        if (current == -1) {
            return;
        }
        ((TextView) tabBar.getChildAt(current)).setTextColor(Color.DKGRAY);
        menus.setVisibility(GONE);
        mask.setVisibility(GONE);
        current = -1;
    }

    /** Writes text on the tab whose menu is open. */
    public void setTabText(String text) {
        // With no menu open, the text is dropped.
        if (current != -1) {
            ((TextView) tabBar.getChildAt(current)).setText(text);
        }
    }
}
