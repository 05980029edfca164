/*
 * Finds the order detail activity's views in a source view, stores them in its fields, and
 * connects four clickable views to its methods through debouncing listeners. The four clicked
 * views are kept here so unbind can remove their listeners. unbind nulls every activity field set
 * below, detaches those listeners, and throws if it is called a second time.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.my.views.library.CustomView.CountDownTimerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds AllOrderDetailsActivity's views and wires the back, right and left button and copy clicks.
 */
public class AllOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AllOrderDetailsActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners. tv_actionbar_back and
   * tv_coding3 have no activity field, so these are their only references.
   */
  private View view_tv_actionbar_back;
  private View view_tv_plank;
  private View view_tv_cancel_order;
  private View view_tv_coding3;

  @UiThread
  public AllOrderDetailsActivity_ViewBinding(AllOrderDetailsActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderDetailsActivity_ViewBinding(final AllOrderDetailsActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids. Here tv_title is the action bar title,
    // tv_order_coding below is read from tv_coding2, and parent is read from ll_order.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_order_message = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tv_order_message'", TextView.class);
    // The order code is shown in tv_coding2, while the tap that copies it is on tv_coding3, bound
    // further down.
    target.tv_order_coding = Utils.findRequiredViewAsType(source, R.id.tv_coding2, "field 'tv_order_coding'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'tv_order_time'", TextView.class);
    target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone2, "field 'tv_order_phone'", TextView.class);
    target.tv_booking_time = Utils.findRequiredViewAsType(source, R.id.tv_booking_time, "field 'tv_booking_time'", TextView.class);
    target.tv_service_technician = Utils.findRequiredViewAsType(source, R.id.tv_service_technician2, "field 'tv_service_technician'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'tv_goods_price'", TextView.class);
    target.tv_work_price = Utils.findRequiredViewAsType(source, R.id.tv_work_price2, "field 'tv_work_price'", TextView.class);
    target.tv_jf_price = Utils.findRequiredViewAsType(source, R.id.tv_jf_price2, "field 'tv_jf_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_time2, "field 'tv_limit_time'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time2, "field 'tv_use_time'", TextView.class);
    target.tv_use_rule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule2, "field 'tv_use_rule'", TextView.class);
    target.tv_order_reminder = Utils.findRequiredViewAsType(source, R.id.tv_order_reminder, "field 'tv_order_reminder'", TextView.class);
    // tv_plank is looked up here for its field and again below for its click, and both lookups
    // return the same view.
    target.tv_plank = Utils.findRequiredViewAsType(source, R.id.tv_plank, "field 'tv_plank'", TextView.class);
    target.rl_info1 = Utils.findRequiredViewAsType(source, R.id.rl_info1, "field 'rl_info1'", RelativeLayout.class);
    target.rl_info2 = Utils.findRequiredViewAsType(source, R.id.rl_info2, "field 'rl_info2'", RelativeLayout.class);
    target.rl_info3 = Utils.findRequiredViewAsType(source, R.id.rl_info3, "field 'rl_info3'", RelativeLayout.class);
    // tv_cancel_order is bound twice in the same way: once here as a field, and once below for
    // btnLeft.
    target.tv_cancel_order = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
    target.iv_order_icon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'iv_order_icon'", ImageView.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    // The countdown view is a library type, so the layout must declare this id as that class, or
    // the lookup throws.
    target.count_time = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'count_time'", CountDownTimerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'parent'", LinearLayout.class);
    target.tv_contact_shop = Utils.findRequiredViewAsType(source, R.id.tv_contact_shop, "field 'tv_contact_shop'", TextView.class);
    view_tv_actionbar_back = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view_tv_actionbar_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The right button, the view held in tv_plank, calls btnRight.
    view_tv_plank = Utils.findRequiredView(source, R.id.tv_plank, "method 'btnRight'");
    view_tv_plank.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRight();
      }
    });
    // The left button, the view held in tv_cancel_order, calls btnLeft.
    view_tv_cancel_order = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'btnLeft'");
    view_tv_cancel_order.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLeft();
      }
    });
    // Only the click is wanted here, so this view has no activity field.
    view_tv_coding3 = Utils.findRequiredView(source, R.id.tv_coding3, "method 'copyOrderCode'");
    view_tv_coding3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOrderCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderDetailsActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field of the activity so it holds no views after unbind.
    target.tv_title = null;
    target.tv_order_state = null;
    target.tv_name = null;
    target.tv_shop_name = null;
    target.tv_order_message = null;
    target.tv_order_coding = null;
    target.tv_order_time = null;
    target.tv_order_phone = null;
    target.tv_booking_time = null;
    target.tv_service_technician = null;
    target.tv_goods_price = null;
    target.tv_work_price = null;
    target.tv_jf_price = null;
    target.tv_pay_price = null;
    target.tv_limit_time = null;
    target.tv_use_time = null;
    target.tv_use_rule = null;
    target.tv_order_reminder = null;
    target.tv_plank = null;
    target.rl_info1 = null;
    target.rl_info2 = null;
    target.rl_info3 = null;
    target.tv_cancel_order = null;
    target.iv_order_icon = null;
    target.recy_goods = null;
    target.count_time = null;
    target.parent = null;
    target.tv_contact_shop = null;
    // Removing the listener drops the anonymous listener's reference to the activity, and nulling
    // the field drops this binding's reference to the view.
    view_tv_actionbar_back.setOnClickListener(null);
    view_tv_actionbar_back = null;
    view_tv_plank.setOnClickListener(null);
    view_tv_plank = null;
    view_tv_cancel_order.setOnClickListener(null);
    view_tv_cancel_order = null;
    view_tv_coding3.setOnClickListener(null);
    view_tv_coding3 = null;
  }
}
