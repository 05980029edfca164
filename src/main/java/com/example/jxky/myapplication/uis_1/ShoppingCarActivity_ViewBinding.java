/*
 * Connects ShoppingCarActivity's annotated fields and click methods to views found by id under a
 * root view, and detaches them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each clickable view is kept in a field so that unbind can
 * remove its listener. Clicks go through DebouncingOnClickListener, so rapid repeat taps are
 * dropped. unbind can run only once; a second call throws.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  /**
   * Holds the back button view so that unbind can clear its listener.
   */
  private View view2131690352;

  private View view2131690354;

  private View view2131690508;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field or method that needed it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tv_rihth' and method 'changeStatus'");
    target.tv_rihth = Utils.castView(view, R.id.tv_actionbar_right, "field 'tv_rihth'", TextView.class);
    view2131690354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus();
      }
    });
    target.recy_gwc = Utils.findRequiredViewAsType(source, R.id.recy_gwc, "field 'recy_gwc'", RecyclerView.class);
    target.emtpylayout = Utils.findRequiredView(source, R.id.ll_empty, "field 'emtpylayout'");
    target.recy_empty = Utils.findRequiredViewAsType(source, R.id.recy_empty, "field 'recy_empty'", RecyclerView.class);
    // This view has only a click method bound to it and no field, so it is stored only for unbind.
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
    ShoppingCarActivity target = this.target;
    // The null target marks bindings that were already cleared, which is why a repeat unbind fails
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_back = null;
    target.tv_rihth = null;
    target.recy_gwc = null;
    target.emtpylayout = null;
    target.recy_empty = null;

    // Clearing the listeners stops clicks on detached views from calling back into the activity.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131690354.setOnClickListener(null);
    view2131690354 = null;
    view2131690508.setOnClickListener(null);
    view2131690508 = null;
  }
}
