/*
 * Fills DoubleFestivalActivity's view fields from its layout and attaches four click handlers; the
 * pay button calls go_Pay() and the cart bar ll_gwc calls gwcList(). Each clickable view is also
 * kept in a private field so unbind() can remove its listener. Binding must run after the content
 * view is set, because every lookup is required. unbind() may run only once, and afterwards the
 * activity's bound fields are null and must not be used.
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

/**
 * Binds DoubleFestivalActivity's views and clicks (back on iv_actionbar_left, clear on tv_del), as
 * ButterKnife generates it for the activity's annotations.
 */
public class DoubleFestivalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as spent.
   */
  private DoubleFestivalActivity target;

  /**
   * The four clickable views, held only to detach their listeners in unbind(); iv_actionbar_left
   * and tv_del have no activity field.
   */
  private View btnGoPayView;
  private View llGwcView;
  private View ivActionbarLeftView;
  private View tvDelView;

  @UiThread
  public DoubleFestivalActivity_ViewBinding(DoubleFestivalActivity target) {
    // Searches the whole window, so any id in the activity's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleFestivalActivity_ViewBinding(final DoubleFestivalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recy_gq= Utils.findRequiredViewAsType(source, R.id.recy_gq, "field 'recy_gq'", RecyclerView.class);
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    // One lookup serves both the field and the click method, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btn_go_pay' and method 'go_Pay'");
    // Checks that the view is a TextView and throws with the field name if it is not.
    target.btn_go_pay = Utils.castView(view, R.id.btn_go_pay, "field 'btn_go_pay'", TextView.class);
    btnGoPayView = view;
    // Debounced, so rapid repeat taps on pay run go_Pay() once.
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
    // The cart list field recy_gwc is bound to id recy_selector, so search the layout by the id,
    // not by the field name.
    target.recy_gwc= Utils.findRequiredViewAsType(source, R.id.recy_selector, "field 'recy_gwc'", RecyclerView.class);
    target.tv_pop_top = Utils.findRequiredViewAsType(source, R.id.tv_pop_top, "field 'tv_pop_top'", TextView.class);
    target.tv_goods_num= Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.iv_activity_bg= Utils.findRequiredViewAsType(source, R.id.iv_activity_bg, "field 'iv_activity_bg'", ImageView.class);
    // nestedScrollView likewise comes from id ns_activity.
    target.nestedScrollView= Utils.findRequiredViewAsType(source, R.id.ns_activity, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_actionbar_left, "method 'back'");
    ivActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'clearGwc'");
    tvDelView = view;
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
    DoubleFestivalActivity target = this.target;
    // A second unbind() ends here with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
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
    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;
    llGwcView.setOnClickListener(null);
    llGwcView = null;
    ivActionbarLeftView.setOnClickListener(null);
    ivActionbarLeftView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
