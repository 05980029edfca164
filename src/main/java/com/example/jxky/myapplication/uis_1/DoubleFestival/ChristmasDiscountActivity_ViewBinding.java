/*
 * Binds the views of a ChristmasDiscountActivity layout to the activity's fields and sends clicks
 * on four of them to activity methods, using ButterKnife helpers. The constructor looks up each
 * view by id under a source view and casts it to the field's type. It also keeps the four
 * clickable views in this object's fields. unbind may run only once: it clears the activity's view
 * fields and then detaches the four click listeners.
 */
package com.example.jxky.myapplication.uis_1.DoubleFestival;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ChristmasDiscountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private ChristmasDiscountActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. tvActionbarBackView and
   * tvClearGoodsView have no matching field on the activity.
   */
  private View btnGoPayView;
  private View llGwcView;
  private View tvActionbarBackView;
  private View tvClearGoodsView;

  @UiThread
  public ChristmasDiscountActivity_ViewBinding(ChristmasDiscountActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChristmasDiscountActivity_ViewBinding(final ChristmasDiscountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not of the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recy_gq= Utils.findRequiredViewAsType(source, R.id.recy_gq, "field 'recy_gq'", RecyclerView.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    // The view is fetched once as a plain View so it can serve as both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btn_go_pay' and method 'go_Pay'");
    target.btn_go_pay = Utils.castView(view, R.id.btn_go_pay, "field 'btn_go_pay'", TextView.class);
    btnGoPayView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap runs go_Pay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_Pay();
      }
    });
    target.iv_gwc= Utils.findRequiredViewAsType(source, R.id.iv_gwc, "field 'iv_gwc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gwc, "field 'll_gwc' and method 'gwcList'");
    target.ll_gwc = Utils.castView(view, R.id.ll_gwc, "field 'll_gwc'", LinearLayout.class);
    llGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gwcList();
      }
    });
    target.add_shopping_top = Utils.findRequiredViewAsType(source, R.id.add_shopping_top, "field 'add_shopping_top'", FrameLayout.class);
    target.tv_count_price= Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tv_count_price'", TextView.class);
    // The field recy_gwc takes the view whose id is recy_selector.
    target.recy_gwc= Utils.findRequiredViewAsType(source, R.id.recy_selector, "field 'recy_gwc'", RecyclerView.class);
    target.tv_pop_top = Utils.findRequiredViewAsType(source, R.id.tv_pop_top, "field 'tv_pop_top'", TextView.class);
    target.tv_goods_num= Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.iv_activity_bg= Utils.findRequiredViewAsType(source, R.id.iv_activity_bg, "field 'iv_activity_bg'", ImageView.class);
    target.nestedScrollView= Utils.findRequiredViewAsType(source, R.id.ns_activity, "field 'nestedScrollView'", NestedScrollView.class);
    // The back and clear views are bound for clicks only, and the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    tvActionbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_goods, "method 'clearGwc'");
    tvClearGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearGwc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChristmasDiscountActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.recy_gq= null;
    target.tv_goods_amount = null;
    target.btn_go_pay=null;
    target.iv_gwc=null;
    target.ll_gwc = null;
    target.add_shopping_top=null;
    target.tv_count_price= null;
    target.recy_gwc=null;
    target.tv_pop_top = null;
    target.tv_goods_num= null;
    target.iv_activity_bg=null;
    target.nestedScrollView=null;

    // Removing the listeners stops these views from holding the anonymous classes, which refer to
    // the activity.
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;
    llGwcView.setOnClickListener(null);
    llGwcView = null;
    tvActionbarBackView.setOnClickListener(null);
    tvActionbarBackView = null;
    tvClearGoodsView.setOnClickListener(null);
    tvClearGoodsView = null;
  }
}
