/*
 * Finds UpkeepFragment's recycler view and filter bar in the given root view and stores them in
 * its fields. unbind nulls both fields and works only once, because a second call throws
 * IllegalStateException.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.View.CustomFilterBar;

public class UpkeepFragment_ViewBinding implements Unbinder {
  private UpkeepFragment target;

  @UiThread
  public UpkeepFragment_ViewBinding(UpkeepFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the root view or has the wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_upkeep, "field 'recyclerView'", RecyclerView.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'filterBar'", CustomFilterBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpkeepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes any later unbind fail the null check.
    this.target = null;

    target.recyclerView = null;
    target.filterBar = null;
  }
}
