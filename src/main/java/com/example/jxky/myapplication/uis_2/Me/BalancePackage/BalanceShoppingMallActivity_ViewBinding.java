/*
 * Fills the view fields of a BalanceShoppingMallActivity from its layout and routes clicks on six
 * views to the activity's handler methods, then undoes both in unbind. The two-argument
 * constructor looks up each id under the given root view through ButterKnife's Utils, which fails
 * if a required view is missing or has the wrong type. Each clicked view is also kept in a field
 * of its own, so unbind can detach its listener after the activity fields are cleared. The
 * one-argument constructor uses the activity's window decor view as that root. unbind works once,
 * and a second call throws.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.View.CustomFilterBar;

public class BalanceShoppingMallActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BalanceShoppingMallActivity target;

  /**
   * This and the five view fields below each keep one clicked view alive, so unbind can remove its
   * listener after the activity fields are released.
   */
  private View view2131689698;

  private View view2131689701;

  private View view2131689704;

  private View view2131689705;

  private View view2131689695;

  private View view2131690352;

  @UiThread
  public BalanceShoppingMallActivity_ViewBinding(BalanceShoppingMallActivity target) {
    // Binds against the whole window, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceShoppingMallActivity_ViewBinding(final BalanceShoppingMallActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recy_mall = Utils.findRequiredViewAsType(source, R.id.recy_balance_shopping_mall, "field 'recy_mall'", RecyclerView.class);
    target.recy_tj = Utils.findRequiredViewAsType(source, R.id.recy_balance_shopping_mall_tj, "field 'recy_tj'", RecyclerView.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.filterbar, "field 'filterBar'", CustomFilterBar.class);
    target.rg_fl = Utils.findRequiredViewAsType(source, R.id.rg_balance_shopping_mall_fl, "field 'rg_fl'", RadioGroup.class);
    // ll_pa_submit serves as both a field and a click target: one findRequiredView lookup is
    // shared, and castView then checks that it is a LinearLayout before it is stored in ll_bottom.
    view = Utils.findRequiredView(source, R.id.ll_pa_submit, "field 'll_bottom' and method 'popupWindown2'");
    target.ll_bottom = Utils.castView(view, R.id.ll_pa_submit, "field 'll_bottom'", LinearLayout.class);
    view2131689698 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, so a quick double tap reaches popupWindown2 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popupWindown2();
      }
    });
    target.lv_safeness = Utils.findRequiredViewAsType(source, R.id.lv_safeness, "field 'lv_safeness'", ListView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.tv_hj = Utils.findRequiredViewAsType(source, R.id.tv_pa_hj, "field 'tv_hj'", TextView.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    target.add_shopping_top = Utils.findRequiredViewAsType(source, R.id.add_shopping_top, "field 'add_shopping_top'", FrameLayout.class);
    target.tv_pop_top = Utils.findRequiredViewAsType(source, R.id.tv_pop_top, "field 'tv_pop_top'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_goods, "field 'tv_clear_goods' and method 'clearGwc'");
    target.tv_clear_goods = Utils.castView(view, R.id.tv_clear_goods, "field 'tv_clear_goods'", TextView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearGwc();
      }
    });
    target.recy_selector = Utils.findRequiredViewAsType(source, R.id.recy_selector, "field 'recy_selector'", RecyclerView.class);
    // tv_pa_submit has a handler but no field, so it is only looked up and never cast or stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_pa_submit, "method 'addShoppcar'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShoppcar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gwc_icon, "method 'popupWindown'");
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popupWindown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gg, "method 'gg'");
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gg();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceShoppingMallActivity target = this.target;
    // A binding can be released only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a failure while clearing still leaves this
    // binding marked as released.
    this.target = null;

    target.tv_title = null;
    target.recy_mall = null;
    target.recy_tj = null;
    target.filterBar = null;
    target.rg_fl = null;
    target.ll_bottom = null;
    target.lv_safeness = null;
    target.view1 = null;
    target.view2 = null;
    target.tv_hj = null;
    target.tv_goods_amount = null;
    target.add_shopping_top = null;
    target.tv_pop_top = null;
    target.tv_goods_num = null;
    target.tv_clear_goods = null;
    target.recy_selector = null;

    // The anonymous listeners capture the activity, so each one is removed from its view to stop
    // the views from keeping the activity reachable.
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
