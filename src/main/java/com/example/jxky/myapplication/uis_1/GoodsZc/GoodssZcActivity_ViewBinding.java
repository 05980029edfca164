/*
 * Connects the activity's annotated fields and its back-button click to views in its window, and
 * undoes both on unbind. The one-argument constructor uses the window's decor view as the lookup
 * root. The two-argument form searches whatever view it is given. The click reaches back() through
 * a DebouncingOnClickListener.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class GoodssZcActivity_ViewBinding implements Unbinder {
  private GoodssZcActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewBack;

  @UiThread
  public GoodssZcActivity_ViewBinding(GoodssZcActivity target) {
    // The lookups below need the layout already in the window, so this must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodssZcActivity_ViewBinding(final GoodssZcActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type throws with the quoted field
    // name in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_selelctor, "field 'tab'", TabLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.recy_type = Utils.findRequiredViewAsType(source, R.id.recy_type, "field 'recy_type'", RecyclerView.class);
    target.lv_goods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lv_goods'", ListView.class);
    target.iv_gwc = Utils.findRequiredViewAsType(source, R.id.iv_gwc, "field 'iv_gwc'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    // The back view is looked up only for its click. No field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    viewBack = view;
    // The debouncing listener lets one click through until the main thread re-enables it, so a
    // quick double tap calls back() once.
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
    GoodssZcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.tv_title = null;
    target.ll_store = null;
    target.tab = null;
    target.iv_more = null;
    target.recy_type = null;
    target.lv_goods = null;
    target.iv_gwc = null;
    target.tv_num = null;
    target.goods_price = null;
    target.tv_go_pay = null;

    // Removing the listener drops the reference it holds to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
