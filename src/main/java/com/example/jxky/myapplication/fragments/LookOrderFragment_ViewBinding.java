/*
 * Binds LookOrderFragment's five view fields, found by resource id under a root view, and loads
 * one drawable for it. unbind() clears the view fields and throws if it is called twice.
 */
package com.example.jxky.myapplication.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

public class LookOrderFragment_ViewBinding implements Unbinder {
  private LookOrderFragment target;

  @UiThread
  public LookOrderFragment_ViewBinding(LookOrderFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.order_parent, "field 'parent'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_order, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    // Resolved through the source view's context at bind time. unbind leaves this field as it is,
    // because only view fields are cleared.
    target.drawable = ContextCompat.getDrawable(source.getContext(), R.drawable.empty_gwc);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookOrderFragment target = this.target;
    // this.target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tablayout = null;
    target.recyclerView = null;
    target.tv_title = null;
    target.tv_back = null;
  }
}
