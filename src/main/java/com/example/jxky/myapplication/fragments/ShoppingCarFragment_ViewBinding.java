/*
 * Connects ShoppingCarFragment's annotated fields and click methods to views in an inflated
 * layout, and undoes that in unbind. The constructor fails fast if a required view is missing or
 * has the wrong type. It keeps the two clickable views so unbind can detach their listeners and
 * drop every reference to the fragment.
 */
package com.example.jxky.myapplication.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  private ShoppingCarFragment target;

  /**
   * Holds the edit-toggle view so unbind can remove the listener routed to changeStatus.
   */
  private View view2131690354;

  /**
   * Holds the tv_back_main view, whose listener calls go.
   */
  private View view2131690508;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final ShoppingCarFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent from source or is not a TextView, so layout and fields must
    // stay in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tv_rihth' and method 'changeStatus'");
    target.tv_rihth = Utils.castView(view, R.id.tv_actionbar_right, "field 'tv_rihth'", TextView.class);
    view2131690354 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives in quick succession,
    // so one tap cannot toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus();
      }
    });
    target.recy_gwc = Utils.findRequiredViewAsType(source, R.id.recy_gwc, "field 'recy_gwc'", RecyclerView.class);
    target.emtpylayout = Utils.findRequiredView(source, R.id.ll_empty, "field 'emtpylayout'");
    target.recy_empty = Utils.findRequiredViewAsType(source, R.id.recy_empty, "field 'recy_empty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_main, "method 'go'");
    view2131690508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_back = null;
    target.tv_rihth = null;
    target.recy_gwc = null;
    target.emtpylayout = null;
    target.recy_empty = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbind.
    view2131690354.setOnClickListener(null);
    view2131690354 = null;
    view2131690508.setOnClickListener(null);
    view2131690508 = null;
  }
}
