/*
 * Binds GoodsFragment's recycler, badge and message frame by id from a given root view and sends
 * clicks on the frame to goChat. The frame view is kept in a field so unbind can remove its
 * listener. As with other Unbinders, unbind works once and then throws.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.BageView.BadgeView;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  private View flMesgView;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_xq_tab1, "field 'recyclerView'", RecyclerView.class);
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BadgeView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.fl_mesg, "field 'fl_mesg' and method 'goChat'");
    target.fl_mesg = Utils.castView(view, R.id.fl_mesg, "field 'fl_mesg'", FrameLayout.class);
    flMesgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so goChat is not fired several
    // times by one quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bv = null;
    target.fl_mesg = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    flMesgView.setOnClickListener(null);
    flMesgView = null;
  }
}
