/*
 * Used by ButterKnife.bind(CustomFilterBar): each constructor funnels into the Context one, which
 * loads the three sort drawables from resources into the bar's package-visible fields.
 */
package com.example.jxky.myapplication.View;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.example.jxky.myapplication.R;

public class CustomFilterBar_ViewBinding implements Unbinder {
  @UiThread
  public CustomFilterBar_ViewBinding(CustomFilterBar target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public CustomFilterBar_ViewBinding(CustomFilterBar target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public CustomFilterBar_ViewBinding(CustomFilterBar target, Context context) {
    // Drawables are loaded through ContextCompat so the lookup works the same across API levels.
    target.sortIcon = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort);
    target.sortAscIcon = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort2);
    target.sortDescIcon = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort3);
  }

  /**
   * Leaves the drawables in place, since no views or listeners were attached that would need
   * detaching.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
