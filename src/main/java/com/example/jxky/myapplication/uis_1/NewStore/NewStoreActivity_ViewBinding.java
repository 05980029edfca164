/*
 * Connects the store home page activity to its layout. It fills the activity's view fields: shop
 * detail text views, two recycler lists, a banner, a tab layout, a view pager and several images.
 * It also routes clicks on the back, intro, call, map and pay controls to activity methods. Every
 * lookup is required, so a layout that lacks one of these ids, or holds a view of the wrong type,
 * fails during construction with an error naming the field or method. The five clicked views are
 * held only so that unbind can remove their listeners; unbind also nulls the activity's fields and
 * may be called just once.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.youth.banner.Banner;

public class NewStoreActivity_ViewBinding implements Unbinder {
  private NewStoreActivity target;

  private View backView;
  private View introView;
  private View callView;
  private View mapView;
  private View goPayView;

  @UiThread
  public NewStoreActivity_ViewBinding(NewStoreActivity target) {
    // Uses the decor view as the search root, so call this only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreActivity_ViewBinding(final NewStoreActivity target, View source) {
    this.target = target;

    View view;
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
    target.tv_shop_grade = Utils.findRequiredViewAsType(source, R.id.tv_shop_grade, "field 'tv_shop_grade'", TextView.class);
    target.tv_shop_deal = Utils.findRequiredViewAsType(source, R.id.tv_shop_deal, "field 'tv_shop_deal'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_distance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tv_shop_distance'", TextView.class);
    target.recy_skill = Utils.findRequiredViewAsType(source, R.id.recy_skill, "field 'recy_skill'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_store_home_page, "field 'tabLayout'", TabLayout.class);
    target.vp_shop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vp_shop'", ViewPager.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    target.ll_goods_count = Utils.findRequiredViewAsType(source, R.id.ll_goods_count, "field 'll_goods_count'", LinearLayout.class);
    target.recy_coupon = Utils.findRequiredViewAsType(source, R.id.recy_coupon, "field 'recy_coupon'", RecyclerView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    // iv_back is looked up once, cast to ImageView for the field, and given a listener that calls
    // back().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // Debounced, so a quick double tap on back calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_charge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'iv_charge'", ImageView.class);
    target.iv_h5 = Utils.findRequiredViewAsType(source, R.id.iv_h5, "field 'iv_h5'", ImageView.class);
    target.iv_christmas = Utils.findRequiredViewAsType(source, R.id.iv_christmas, "field 'iv_christmas'", ImageView.class);
    // intro, call, map and pay are click targets with no activity field. Each view is only
    // located, stored for unbind and given a listener, and the description string names the method
    // in any lookup error.
    view = Utils.findRequiredView(source, R.id.tv_shop_intro, "method 'intro'");
    introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intro();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_call, "method 'call'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_map, "method 'storeMapLocation'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeMapLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'goPay'");
    goPayView = view;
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
    NewStoreActivity target = this.target;
    // target is cleared just below, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_shop_time = null;
    target.tv_shop_type = null;
    target.tv_shop_grade = null;
    target.tv_shop_deal = null;
    target.tv_shop_address = null;
    target.tv_shop_distance = null;
    target.recy_skill = null;
    target.banner = null;
    target.tabLayout = null;
    target.vp_shop = null;
    target.tv_shop_price = null;
    target.ll_store = null;
    target.ll_goods_count = null;
    target.recy_coupon = null;
    target.tv_goods_num = null;
    target.fl_bottom = null;
    target.iv_back = null;
    target.iv_charge = null;
    target.iv_h5 = null;
    target.iv_christmas = null;

    // The intro, call, map and pay views have no activity field, so these stored references are
    // the only way left to reach them and remove their listeners.
    backView.setOnClickListener(null);
    backView = null;
    introView.setOnClickListener(null);
    introView = null;
    callView.setOnClickListener(null);
    callView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
