/*
 * Looks up each view that StoreXqActivity needs by resource id, stores it in the activity's
 * fields, and attaches debounced click listeners that forward taps to goOrder, submit and back.
 * The one-argument constructor searches the window's decor view, so it only finds views once the
 * activity's content view has been set. The three clicked views are kept in fields so that unbind
 * can detach their listeners. unbind nulls every bound field and works only once, because a second
 * call throws.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.StickyScrollView;
import com.youth.banner.Banner;

public class StoreXqActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private StoreXqActivity target;

  /**
   * The view whose listener calls goOrder. It is kept only so unbind can remove that listener.
   */
  private View view2131690235;

  private View view2131689704;

  private View view2131690230;

  @UiThread
  public StoreXqActivity_ViewBinding(StoreXqActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreXqActivity_ViewBinding(final StoreXqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different class. The quoted field name is used in that error message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.store_tab, "field 'tablayout'", TabLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scollview, "field 'nestedScrollView'", StickyScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.iv_baner = Utils.findRequiredViewAsType(source, R.id.iv_store_banner, "field 'iv_baner'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_md_address, "field 'tv_address'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_store, "field 'banner'", Banner.class);
    target.tv_md_name = Utils.findRequiredViewAsType(source, R.id.tv_md_name, "field 'tv_md_name'", TextView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_md_phone, "field 'iv_phone'", ImageView.class);
    target.tv_pf = Utils.findRequiredViewAsType(source, R.id.tv_md_pf, "field 'tv_pf'", TextView.class);
    target.iv_pf = Utils.findRequiredViewAsType(source, R.id.iv_md_pf, "field 'iv_pf'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_pa_submit, "field 'll2'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total'", TextView.class);
    target.tv_tc_num = Utils.findRequiredViewAsType(source, R.id.tv_tc_num, "field 'tv_tc_num'", TextView.class);
    target.tv_tc_hj = Utils.findRequiredViewAsType(source, R.id.tv_pa_hj, "field 'tv_tc_hj'", TextView.class);
    // findRequiredView returns a plain View. No cast is needed here, because only a click listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.tv_store_go_order, "method 'goOrder'");
    view2131690235 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls goOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pa_submit, "method 'submit'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'back'");
    view2131690230 = view;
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
    // Copying to a local variable and clearing the field first means a second unbind hits the null
    // check and throws instead of clearing the fields again.
    StoreXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.nestedScrollView = null;
    target.tv_title = null;
    target.rl_toolbar = null;
    target.iv_baner = null;
    target.tv_address = null;
    target.banner = null;
    target.tv_md_name = null;
    target.iv_phone = null;
    target.tv_pf = null;
    target.iv_pf = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tv_total = null;
    target.tv_tc_num = null;
    target.tv_tc_hj = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reach it.
    view2131690235.setOnClickListener(null);
    view2131690235 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131690230.setOnClickListener(null);
    view2131690230 = null;
  }
}
