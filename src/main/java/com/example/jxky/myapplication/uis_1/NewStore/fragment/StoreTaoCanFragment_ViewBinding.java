/*
 * Binds the fragment's two RecyclerView fields to the views with matching ids in the inflated
 * layout; unbind clears them so the fragment stops holding those views.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class StoreTaoCanFragment_ViewBinding implements Unbinder {
  private StoreTaoCanFragment target;

  @UiThread
  public StoreTaoCanFragment_ViewBinding(StoreTaoCanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not a
    // RecyclerView.
    target.recy_tc_type = Utils.findRequiredViewAsType(source, R.id.recy_tc_type, "field 'recy_tc_type'", RecyclerView.class);
    target.recy_tc_goods = Utils.findRequiredViewAsType(source, R.id.recy_tc_goods, "field 'recy_tc_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTaoCanFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_tc_type = null;
    target.recy_tc_goods = null;
  }
}
