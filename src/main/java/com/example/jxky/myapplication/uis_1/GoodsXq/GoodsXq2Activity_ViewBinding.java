/*
 * Binds the views of GoodsXq2Activity and wires their clicks, in the generated ButterKnife style.
 * The constructor finds each view by id under a root view, stores it in a field of the activity,
 * and gives clickable views a debounced listener that calls the matching activity method. It also
 * loads five drawables into activity fields. unbind() reverses this: it nulls the view fields and
 * detaches every listener, and it may run only once per binding.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.BageView.BadgeView;

/**
 * Unbinder lets the owner release every binding through one unbind() call, without knowing which
 * views were bound.
 */
public class GoodsXq2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); unbind() treats null here as proof that the bindings
   * were already cleared.
   */
  private GoodsXq2Activity target;

  /**
   * Each view that got a click listener is kept here, including back and cart icons that have no
   * activity field, so unbind() can detach the listeners.
   */
  private View jgSortView;
  private View xlSortView;
  private View zhSortView;
  private View zxSortView;
  private View collectView;
  private View backView;
  private View gwcIconView;

  @UiThread
  public GoodsXq2Activity_ViewBinding(GoodsXq2Activity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsXq2Activity_ViewBinding(final GoodsXq2Activity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_gods_xq2_shop, "field 'iv_shop_icon'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_gods_xq2_shop_name, "field 'tv_shop_name'", TextView.class);
    target.iv_pf = Utils.findRequiredViewAsType(source, R.id.iv_gods_xq2_pf, "field 'iv_pf'", ImageView.class);
    target.tv_sc_number = Utils.findRequiredViewAsType(source, R.id.tv_gods_xq2_sc_number, "field 'tv_sc_number'", TextView.class);
    target.tv_saleas = Utils.findRequiredViewAsType(source, R.id.tv_gods_xq2_saleas, "field 'tv_saleas'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_gods_xq2, "field 'recyclerview'", RecyclerView.class);
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv_gods_xq2, "field 'bv'", BadgeView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.godx_xq2_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.recyclerView_drawer = Utils.findRequiredViewAsType(source, R.id.recy_gods_xq2_drawer, "field 'recyclerView_drawer'", RecyclerView.class);
    target.rg_tabbar = Utils.findRequiredViewAsType(source, R.id.rg_gods_xq2_tabbar, "field 'rg_tabbar'", RadioGroup.class);
    // A view that needs both a field and a click handler is found once and then cast, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_jg, "field 'tv_jg_sort' and method 'jg'");
    target.tv_jg_sort = Utils.castView(view, R.id.tv_gods_xq2_jg, "field 'tv_jg_sort'", TextView.class);
    jgSortView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so jg() is not
    // fired twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_xl, "field 'tv_xl_sort' and method 'xl'");
    target.tv_xl_sort = Utils.castView(view, R.id.tv_gods_xq2_xl, "field 'tv_xl_sort'", TextView.class);
    xlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_zh, "field 'tv_zh_sort' and method 'zh'");
    target.tv_zh_sort = Utils.castView(view, R.id.tv_gods_xq2_zh, "field 'tv_zh_sort'", TextView.class);
    zhSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_zx, "field 'tv_zx_sort' and method 'zx'");
    target.tv_zx_sort = Utils.castView(view, R.id.tv_gods_xq2_zx, "field 'tv_zx_sort'", TextView.class);
    zxSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zx();
      }
    });
    target.ll_shine = Utils.findRequiredViewAsType(source, R.id.ll_gods_xq2_shine, "field 'll_shine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gods_xq_collect, "field 'tv_collect' and method 'onClickCollect'");
    target.tv_collect = Utils.castView(view, R.id.tv_gods_xq_collect, "field 'tv_collect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollect();
      }
    });
    target.et_xq2 = Utils.findRequiredViewAsType(source, R.id.et_gods_xq2, "field 'et_xq2'", EditText.class);
    target.tv_emtpy = Utils.findRequiredViewAsType(source, R.id.tv_emptyh_gods_xq2, "field 'tv_emtpy'", TextView.class);
    // The back icon has no activity field, so it is only found and given a listener; the "method
    // 'back'" text is used in the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_gods_xq2_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gods_xq2_gwc_icon, "method 'toGwc'");
    gwcIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGwc();
      }
    });

    // Drawables are resolved through the root view's context; ContextCompat.getDrawable gives the
    // same call on old and new API levels.
    Context context = source.getContext();
    target.d1 = ContextCompat.getDrawable(context, R.drawable.shop_icon_collection);
    target.d2 = ContextCompat.getDrawable(context, R.drawable.shop_icon_collection2);
    target.dsort = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort);
    target.dsort2 = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort2);
    target.dsort3 = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort3);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsXq2Activity target = this.target;
    // A second unbind() call fails here instead of nulling an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so the check above catches any later call.
    this.target = null;

    target.iv_shop_icon = null;
    target.tv_shop_name = null;
    target.iv_pf = null;
    target.tv_sc_number = null;
    target.tv_saleas = null;
    target.recyclerview = null;
    target.bv = null;
    target.drawerLayout = null;
    target.recyclerView_drawer = null;
    target.rg_tabbar = null;
    target.tv_jg_sort = null;
    target.tv_xl_sort = null;
    target.tv_zh_sort = null;
    target.tv_zx_sort = null;
    target.ll_shine = null;
    target.tv_collect = null;
    target.et_xq2 = null;
    target.tv_emtpy = null;

    // The anonymous listeners capture the activity, so detaching them removes the path from each
    // view back to the activity.
    jgSortView.setOnClickListener(null);
    jgSortView = null;
    xlSortView.setOnClickListener(null);
    xlSortView = null;
    zhSortView.setOnClickListener(null);
    zhSortView = null;
    zxSortView.setOnClickListener(null);
    zxSortView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    backView.setOnClickListener(null);
    backView = null;
    gwcIconView.setOnClickListener(null);
    gwcIconView = null;
  }
}
