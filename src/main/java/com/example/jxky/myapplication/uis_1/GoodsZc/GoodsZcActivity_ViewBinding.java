/*
 * Connects GoodsZcActivity's annotated fields to views found by id under a given root, and routes
 * clicks on the cart bar, more icon, back arrow and pay button to shoppingCar, more, back and
 * goPay. The one-argument constructor uses the activity window's decor view as that root. Each
 * Utils.findRequired call throws if the layout lacks the id, so every bound id must exist in the
 * layout. The clicked views are kept in fields so unbind can detach their listeners; unbind then
 * nulls the activity's fields and throws if called a second time.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class GoodsZcActivity_ViewBinding implements Unbinder {
  private GoodsZcActivity target;

  /**
   * The four clicked views, held only so unbind can remove their listeners.
   */
  private View view2131689894;

  private View view2131689891;

  private View view2131690352;

  private View view2131689811;

  @UiThread
  public GoodsZcActivity_ViewBinding(GoodsZcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsZcActivity_ViewBinding(final GoodsZcActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_selelctor, "field 'tab'", TabLayout.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.recy_type = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recy_type'", RecyclerView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_count, "field 'll_goods_count' and method 'shoppingCar'");
    target.ll_goods_count = Utils.castView(view, R.id.ll_goods_count, "field 'll_goods_count'", LinearLayout.class);
    view2131689894 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
    // posted to the main thread runs, so a quick double tap calls shoppingCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'more'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131689891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    // Back and pay have no field in the activity, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'goPay'");
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZcActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tab = null;
    target.recy_goods = null;
    target.recy_type = null;
    target.tv_goods_num = null;
    target.tv_shop_price = null;
    target.ll_store = null;
    target.ll_goods_count = null;
    target.iv_more = null;
    target.fl_bottom = null;

    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
  }
}
