/*
 * Binds ten views of the store evaluation fragment's layout to its fields and clears them again,
 * following ButterKnife's Unbinder pattern. The constructor looks up each view by resource id in
 * the given source view and casts it to the field's type. unbind releases the target and nulls
 * every field the constructor set. The constructor must run on the UI thread after the layout is
 * inflated, and each binding can be unbound only once.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

public class StoreEvaluateFragment_ViewBinding implements Unbinder {
  private StoreEvaluateFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
   * absent from source or has another view type. A layout change therefore fails here rather than
   * as a later null. Note that rg is bound from frg_label, not from an id matching its name.
   */
  @UiThread
  public StoreEvaluateFragment_ViewBinding(StoreEvaluateFragment target, View source) {
    this.target = target;

    target.tv_shop_pf = Utils.findRequiredViewAsType(source, R.id.tv_shop_pf, "field 'tv_shop_pf'", TextView.class);
    target.tv_pf_hj = Utils.findRequiredViewAsType(source, R.id.tv_pf_hj, "field 'tv_pf_hj'", TextView.class);
    target.tv_pf_td = Utils.findRequiredViewAsType(source, R.id.tv_pf_td, "field 'tv_pf_td'", TextView.class);
    target.tv_pf_zl = Utils.findRequiredViewAsType(source, R.id.tv_pf_zl, "field 'tv_pf_zl'", TextView.class);
    target.tv_hpd = Utils.findRequiredViewAsType(source, R.id.tv_hpd, "field 'tv_hpd'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.frg_label, "field 'rg'", FlexRadioGroup.class);
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    target.recy_discuss = Utils.findRequiredViewAsType(source, R.id.recy_discuss, "field 'recy_discuss'", RecyclerView.class);
    target.recy_technician = Utils.findRequiredViewAsType(source, R.id.recy_technician, "field 'recy_technician'", RecyclerView.class);
    target.rl_technician = Utils.findRequiredViewAsType(source, R.id.rl_technician, "field 'rl_technician'", RelativeLayout.class);
  }

  /**
   * Clearing this.target before nulling the fields makes a second call throw instead of running
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_pf = null;
    target.tv_pf_hj = null;
    target.tv_pf_td = null;
    target.tv_pf_zl = null;
    target.tv_hpd = null;
    target.rg = null;
    target.ll_star = null;
    target.recy_discuss = null;
    target.recy_technician = null;
    target.rl_technician = null;
  }
}
