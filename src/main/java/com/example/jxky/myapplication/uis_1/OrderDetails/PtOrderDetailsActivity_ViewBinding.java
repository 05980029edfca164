/*
 * Finds the order page's title, list, total and root views in a source view and stores them in
 * PtOrderDetailsActivity's fields. It also connects the submit and back views to that activity's
 * methods through debouncing listeners. unbind nulls those fields, detaches both listeners, and
 * throws if it is called again.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds PtOrderDetailsActivity's title, list, total and root and wires the submit and back clicks.
 */
public class PtOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks this binding as cleared.
   */
  private PtOrderDetailsActivity target;

  private View view_tv_order_submit;
  private View view_back_btn;

  @UiThread
  public PtOrderDetailsActivity_ViewBinding(PtOrderDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PtOrderDetailsActivity_ViewBinding(final PtOrderDetailsActivity target, View source) {
    this.target = target;

    // Field names differ from their ids: tv_title reads tv_actionbar_title, tv_price_hj reads
    // tv_pt_hj, and parent reads pt_order_parent.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_pt_order, "field 'recyclerView'", RecyclerView.class);
    target.tv_price_hj = Utils.findRequiredViewAsType(source, R.id.tv_pt_hj, "field 'tv_price_hj'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.pt_order_parent, "field 'parent'", LinearLayout.class);
    // The submit and back views have no activity fields, so these two fields are their only
    // references.
    view_tv_order_submit = Utils.findRequiredView(source, R.id.tv_order_submit, "method 'submit'");
    view_tv_order_submit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view_back_btn = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    view_back_btn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PtOrderDetailsActivity target = this.target;
    // A repeated unbind fails here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_price_hj = null;
    target.parent = null;
    // Removing both listeners drops their references to the activity.
    view_tv_order_submit.setOnClickListener(null);
    view_tv_order_submit = null;
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
  }
}
