/*
 * Connects RefundXqActivity's annotated fields and click methods to views found under a root view,
 * and undoes that in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each view carrying a click handler is also kept in a field so unbind can detach its
 * listener. A required view that is absent from the layout makes the lookup throw during
 * construction.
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

public class RefundXqActivity_ViewBinding implements Unbinder {
  private RefundXqActivity target;

  /**
   * Revoke view, kept only so unbind can remove its click listener.
   */
  private View view2131690083;

  /**
   * Back view from the action bar, kept for the same reason.
   */
  private View view2131690352;

  /**
   * Progress view, kept for the same reason.
   */
  private View view2131690084;

  @UiThread
  public RefundXqActivity_ViewBinding(RefundXqActivity target) {
    // Needs a window that is already attached to content, so it only works after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundXqActivity_ViewBinding(final RefundXqActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_refund_xq, "field 'recyclerView'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_refund_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_price'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tv_no'", TextView.class);
    // This view is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_revocation_refund, "field 'tv_revocation_refund' and method 'revocation'");
    target.tv_revocation_refund = Utils.castView(view, R.id.tv_revocation_refund, "field 'tv_revocation_refund'", TextView.class);
    view2131690083 = view;
    // The debouncing listener collapses rapid repeated taps, so revocation is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revocation();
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
    view = Utils.findRequiredView(source, R.id.tv_refund_progress, "method 'progress'");
    view2131690084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.progress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundXqActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching views twice.
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_date = null;
    target.tv_price = null;
    target.tv_no = null;
    target.tv_revocation_refund = null;

    // Removing the listeners drops the anonymous handlers that capture target, so the views no
    // longer reach the activity.
    view2131690083.setOnClickListener(null);
    view2131690083 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131690084.setOnClickListener(null);
    view2131690084 = null;
  }
}
