/*
 * Wires StoreOrderListActivity's 25 view fields and 8 click handlers to its layout. Each clickable
 * view is looked up, cast and assigned to its field when it has one, then saved in a private field
 * and given a DebouncingOnClickListener that calls the activity's method. Views without clicks are
 * looked up and type-checked in one step. `unbind` clears all 25 fields and then detaches and
 * drops the 8 saved views; it must be called at most once.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;
import com.my.views.library.SwichButton.SwitchButton;

public class StoreOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Null once `unbind` has run, which is how a repeated `unbind` is detected.
   */
  private StoreOrderListActivity target;

  /**
   * The eight saved views exist only so `unbind` can remove their listeners.
   */
  private View view2131690200;

  private View view2131690202;

  private View view2131690207;

  private View view2131690211;

  private View view2131690352;

  private View view2131690204;

  private View view2131690216;

  private View view2131690224;

  @UiThread
  public StoreOrderListActivity_ViewBinding(StoreOrderListActivity target) {
    // The decor view serves as the root, so every id in the activity window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderListActivity_ViewBinding(final StoreOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Pattern for a clickable field: a required lookup, a typed cast, a saved reference, then a
    // debounced listener that forwards to the named method.
    view = Utils.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address' and method 'orderAddress'");
    target.tv_order_address = Utils.castView(view, R.id.tv_order_address, "field 'tv_order_address'", TextView.class);
    view2131690200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderAddress();
      }
    });
    // Throws if R.id.baiduMap is missing or is not a MapView, so a layout change surfaces as soon
    // as the activity is bound.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baiduMap, "field 'mMapView'", MapView.class);
    // The field name and the id differ (tv_order_time against tv_order_time2), so renaming either
    // one means this lookup has to change too.
    view = Utils.findRequiredView(source, R.id.tv_order_time2, "field 'tv_order_time' and method 'time'");
    target.tv_order_time = Utils.castView(view, R.id.tv_order_time2, "field 'tv_order_time'", TextView.class);
    view2131690202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.time();
      }
    });
    // A click on the phone row calls userAddress, not a method named after the phone.
    view = Utils.findRequiredView(source, R.id.tv_order_phone2, "field 'tv_order_phone' and method 'userAddress'");
    target.tv_order_phone = Utils.castView(view, R.id.tv_order_phone2, "field 'tv_order_phone'", TextView.class);
    view2131690207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAddress();
      }
    });
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yhq, "field 'tv_yhq' and method 'coupon'");
    target.tv_yhq = Utils.castView(view, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    view2131690211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    target.tv_yhq_code = Utils.findRequiredViewAsType(source, R.id.tv_yhq_code, "field 'tv_yhq_code'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_work_cost = Utils.findRequiredViewAsType(source, R.id.tv_work_cost, "field 'tv_work_cost'", TextView.class);
    target.tv_jf_dk = Utils.findRequiredViewAsType(source, R.id.tv_jf_dk, "field 'tv_jf_dk'", TextView.class);
    target.tv_jzf_price = Utils.findRequiredViewAsType(source, R.id.tv_jzf_price, "field 'tv_jzf_price'", TextView.class);
    // The title field is spelled tv_tile and bound to the shared action-bar title id.
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_tile'", TextView.class);
    // The back button is both a field and a click target, unlike in OrderSuccessActivity where it
    // only gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.ll_yhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
    target.ll_yhm = Utils.findRequiredViewAsType(source, R.id.ll_yhm, "field 'll_yhm'", LinearLayout.class);
    target.ll_jf1 = Utils.findRequiredViewAsType(source, R.id.ll_jf1, "field 'll_jf1'", LinearLayout.class);
    target.ll_jf2 = Utils.findRequiredViewAsType(source, R.id.ll_jf2, "field 'll_jf2'", LinearLayout.class);
    target.ll_yhq2 = Utils.findRequiredViewAsType(source, R.id.ll_yhq2, "field 'll_yhq2'", LinearLayout.class);
    target.tv_yhq2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq2, "field 'tv_yhq2'", TextView.class);
    // tv_technician comes from the id tv_order_technician2 and forwards its clicks to technician.
    view = Utils.findRequiredView(source, R.id.tv_order_technician2, "field 'tv_technician' and method 'technician'");
    target.tv_technician = Utils.castView(view, R.id.tv_order_technician2, "field 'tv_technician'", TextView.class);
    view2131690204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.technician();
      }
    });
    target.tv_vip_balance = Utils.findRequiredViewAsType(source, R.id.tv_vip_balance, "field 'tv_vip_balance'", TextView.class);
    // The listener sits on the SwitchButton itself, so switchButton runs on each debounced click
    // of that view.
    view = Utils.findRequiredView(source, R.id.balance_swich_button, "field 'sb' and method 'switchButton'");
    target.sb = Utils.castView(view, R.id.balance_swich_button, "field 'sb'", SwitchButton.class);
    view2131690216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchButton();
      }
    });
    target.tv_vip_balances = Utils.findRequiredViewAsType(source, R.id.tv_vip_balances, "field 'tv_vip_balances'", TextView.class);
    // The submit button has no field, so only its listener is kept. Debouncing filters quick
    // repeat taps that would otherwise call submitOrder again.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'submitOrder'");
    view2131690224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the layout's views once
    // bindings end.
    target.tv_order_address = null;
    target.mMapView = null;
    target.tv_order_time = null;
    target.tv_order_phone = null;
    target.tv_store_name = null;
    target.recy_goods = null;
    target.et_message = null;
    target.tv_yhq = null;
    target.tv_yhq_code = null;
    target.tv_goods_price = null;
    target.tv_work_cost = null;
    target.tv_jf_dk = null;
    target.tv_jzf_price = null;
    target.tv_tile = null;
    target.tv_back = null;
    target.ll_yhq = null;
    target.ll_yhm = null;
    target.ll_jf1 = null;
    target.ll_jf2 = null;
    target.ll_yhq2 = null;
    target.tv_yhq2 = null;
    target.tv_technician = null;
    target.tv_vip_balance = null;
    target.sb = null;
    target.tv_vip_balances = null;

    // Each saved view is detached before it is dropped, so a late click cannot reach the activity
    // after unbinding.
    view2131690200.setOnClickListener(null);
    view2131690200 = null;
    view2131690202.setOnClickListener(null);
    view2131690202 = null;
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
    view2131690211.setOnClickListener(null);
    view2131690211 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131690204.setOnClickListener(null);
    view2131690204 = null;
    view2131690216.setOnClickListener(null);
    view2131690216 = null;
    view2131690224.setOnClickListener(null);
    view2131690224 = null;
  }
}
