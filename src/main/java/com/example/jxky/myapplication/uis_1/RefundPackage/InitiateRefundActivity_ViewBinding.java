/*
 * Connects InitiateRefundActivity to its inflated layout. It finds the title, list and select-all
 * views under a root view, stores them in the activity's fields, and sends clicks on the
 * select-all box, back button and next button to all_refund, back and next through debouncing
 * listeners. unbind undoes this and may run only once; a second call throws IllegalStateException.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class InitiateRefundActivity_ViewBinding implements Unbinder {
  private InitiateRefundActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View allRefund;

  private View back;

  private View next;

  @UiThread
  public InitiateRefundActivity_ViewBinding(InitiateRefundActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateRefundActivity_ViewBinding(final InitiateRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_initiate_refund, "field 'recyclerView'", RecyclerView.class);
    // The select-all box is looked up once and used both as the cbAll field and as the all_refund
    // click target.
    view = Utils.findRequiredView(source, R.id.cb_all_initiate_refund, "field 'cbAll' and method 'all_refund'");
    target.cbAll = Utils.castView(view, R.id.cb_all_initiate_refund, "field 'cbAll'", CheckBox.class);
    allRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_refund();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initiate_refund_next, "method 'next'");
    next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.cbAll = null;

    // Listeners are removed so the views no longer hold the activity.
    allRefund.setOnClickListener(null);
    allRefund = null;
    back.setOnClickListener(null);
    back = null;
    next.setOnClickListener(null);
    next = null;
  }
}
