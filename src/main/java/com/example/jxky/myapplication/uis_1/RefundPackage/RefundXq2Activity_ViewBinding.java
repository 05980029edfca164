/*
 * Connects RefundXq2Activity to its inflated layout. It looks up nine views under a root view,
 * assigns them to the activity's fields, and wires the progress text to step and the back button
 * to back through debouncing listeners. unbind nulls those fields, detaches both listeners, and
 * may run only once.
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
import com.my.views.library.CustomView.CountDownTimerView;

public class RefundXq2Activity_ViewBinding implements Unbinder {
  private RefundXq2Activity target;

  /**
   * Kept only so unbind can detach the progress text's listener.
   */
  private View tvRefundProgress;

  private View back;

  @UiThread
  public RefundXq2Activity_ViewBinding(RefundXq2Activity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundXq2Activity_ViewBinding(final RefundXq2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted text names the field in the exception raised when the
    // view is missing or of another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_refund_status, "field 'recyclerView'", RecyclerView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_xq_reason, "field 'tv_reason'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_xq_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_xq_time, "field 'tv_time'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_refund_xq_no, "field 'tv_no'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_date, "field 'tv_time2'", TextView.class);
    target.count_time2 = Utils.findRequiredViewAsType(source, R.id.count_time2, "field 'count_time2'", CountDownTimerView.class);
    // The progress text is found once and serves as both the tvRefundProgress field and the step
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_refund_progress, "field 'tvRefundProgress' and method 'step'");
    target.tvRefundProgress = Utils.castView(view, R.id.tv_refund_progress, "field 'tvRefundProgress'", TextView.class);
    tvRefundProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.step();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundXq2Activity target = this.target;
    // Fails on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_reason = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_no = null;
    target.tv_time2 = null;
    target.count_time2 = null;
    target.tvRefundProgress = null;

    // Listeners are detached so the views stop referring to the activity.
    tvRefundProgress.setOnClickListener(null);
    tvRefundProgress = null;
    back.setOnClickListener(null);
    back = null;
  }
}
