/*
 * Binds InitiateRefund2Activity's views and click handlers. The constructor finds each required
 * view in the given root and assigns it to the activity's field, then wires four clicks to cause,
 * photo, back and submit through debouncing listeners. unbind may run once: it clears those fields
 * and listeners so the views are released, and a second call throws.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class InitiateRefund2Activity_ViewBinding implements Unbinder {
  private InitiateRefund2Activity target;

  private View view2131689929;

  private View view2131689931;

  private View view2131690352;

  private View view2131689933;

  @UiThread
  public InitiateRefund2Activity_ViewBinding(InitiateRefund2Activity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateRefund2Activity_ViewBinding(final InitiateRefund2Activity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws at once, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_initiate2, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tv_number'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.ll_initiate2_parent, "field 'parent'");
    // This one view serves both as the tv_cause field and as the click target for cause.
    view = Utils.findRequiredView(source, R.id.tv_refund_cause, "field 'tv_cause' and method 'cause'");
    target.tv_cause = Utils.castView(view, R.id.tv_refund_cause, "field 'tv_cause'", TextView.class);
    view2131689929 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cause();
      }
    });
    target.recy_image = Utils.findRequiredViewAsType(source, R.id.recy_refund2_image, "field 'recy_image'", RecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_status'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refund2_go_photo, "method 'photo'");
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_refund, "method 'submit'");
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateRefund2Activity target = this.target;
    // Nulling target before clearing marks the binding as used, so a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.tv_number = null;
    target.parent = null;
    target.tv_cause = null;
    target.recy_image = null;
    target.tv_status = null;
    target.tv_price = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view2131689929.setOnClickListener(null);
    view2131689929 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
  }
}
