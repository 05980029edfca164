/*
 * Wires PaySucceedActivity's annotated view fields and click handlers to the views under a root,
 * and later clears them. The one-argument constructor uses the window's decor view as that root;
 * each required view is looked up, cast and stored on the target, and the four clickable ones get
 * a DebouncingOnClickListener that calls the matching activity method. unbind may run only once:
 * it nulls the target and every field, and detaches each listener.
 */
package com.example.jxky.myapplication.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener without
   * looking it up again.
   */
  private View view2131690053;

  private View view2131690051;

  private View view2131690054;

  private View view2131690052;

  @UiThread
  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is not under
    // source, so a layout change that drops one of these ids stops the activity at binding.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    // The date view is both a field and a click target, so one lookup serves the cast, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_chose_date, "field 'tv_date' and method 'chosDate'");
    target.tv_date = Utils.castView(view, R.id.tv_chose_date, "field 'tv_date'", TextView.class);
    view2131690053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chosDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_shop, "field 'tv_chose_shop' and method 'ch_shop'");
    target.tv_chose_shop = Utils.castView(view, R.id.tv_chose_shop, "field 'tv_chose_shop'", TextView.class);
    view2131690051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ch_shop();
      }
    });
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_pay_warning, "field 'tv_warning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_pay, "method 'submit'");
    view2131690054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_js, "method 'js'");
    view2131690052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.js();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucceedActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
    target.tv_chose_shop = null;
    target.tv_back = null;
    target.tv_warning = null;

    view2131690053.setOnClickListener(null);
    view2131690053 = null;
    view2131690051.setOnClickListener(null);
    view2131690051 = null;
    view2131690054.setOnClickListener(null);
    view2131690054 = null;
    view2131690052.setOnClickListener(null);
    view2131690052 = null;
  }
}
