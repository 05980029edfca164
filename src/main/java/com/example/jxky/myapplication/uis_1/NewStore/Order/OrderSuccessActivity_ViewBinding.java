/*
 * Connects OrderSuccessActivity's annotated view fields and click methods to the views in its
 * layout. The constructor looks up each id, assigns the view to the matching activity field, and
 * for the three clickable views saves the view and attaches a DebouncingOnClickListener that calls
 * service, order or back. `unbind` reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a second `unbind` sees null and throws.
   */
  private OrderSuccessActivity target;

  /**
   * Each saved view is kept only so `unbind` can later remove its click listener.
   */
  private View view2131690240;

  private View view2131690241;

  private View view2131690352;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    // A required lookup throws if the id is not in the layout; the description string names both
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_look_service, "field 'tv_look_service' and method 'service'");
    target.tv_look_service = Utils.castView(view, R.id.tv_look_service, "field 'tv_look_service'", TextView.class);
    view2131690240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'tv_check_order' and method 'order'");
    target.tv_check_order = Utils.castView(view, R.id.tv_check_order, "field 'tv_check_order'", TextView.class);
    view2131690241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The back button has no field in the activity, so only its view is saved and its listener
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // Clearing target before anything else is what makes a repeated call fail instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_pay_type = null;
    target.tv_pay_price = null;
    target.tv_look_service = null;
    target.tv_check_order = null;
    target.ll_top = null;

    view2131690240.setOnClickListener(null);
    view2131690240 = null;
    view2131690241.setOnClickListener(null);
    view2131690241 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
