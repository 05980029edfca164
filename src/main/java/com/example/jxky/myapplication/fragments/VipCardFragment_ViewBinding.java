/*
 * Binding runs once in the constructor, filling eleven view fields and one click handler; the
 * stored goBalanceView lets unbind remove the listener after the field has been nulled.
 */
package com.example.jxky.myapplication.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Connects the annotated fields and the click method of VipCardFragment to the views of its layout
 * (activity_up_keep_card), and clears them again in unbind.
 */
public class VipCardFragment_ViewBinding implements Unbinder {
  private VipCardFragment target;

  /**
   * Kept separately so the listener can still be cleared after target.iv_go_balance is set to
   * null.
   */
  private View goBalanceView;

  @UiThread
  public VipCardFragment_ViewBinding(final VipCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.iv_byk = Utils.findRequiredViewAsType(source, R.id.iv_byk, "field 'iv_byk'", ImageView.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.tv_byk_hdsm = Utils.findRequiredViewAsType(source, R.id.tv_byk_hdsm, "field 'tv_byk_hdsm'", TextView.class);
    // One view serves both a field and a method, so it is looked up once and then cast, rather
    // than found twice.
    view = Utils.findRequiredView(source, R.id.iv_go_balance, "field 'iv_go_balance' and method 'goBanlanecMall'");
    target.iv_go_balance = Utils.castView(view, R.id.iv_go_balance, "field 'iv_go_balance'", ImageView.class);
    goBalanceView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap does not run goBanlanecMall twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBanlanecMall();
      }
    });
    target.recy_vip = Utils.findRequiredViewAsType(source, R.id.recy_vip, "field 'recy_vip'", RecyclerView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_vip_content = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tv_vip_content'", TextView.class);
    target.recy_vip_equity = Utils.findRequiredViewAsType(source, R.id.recy_vip_equity, "field 'recy_vip_equity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardFragment target = this.target;
    // Calling unbind twice throws here; target is cleared first so that later calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_goods = null;
    target.tv_back = null;
    target.tv_title = null;
    target.iv_byk = null;
    target.tv_instructions = null;
    target.tv_byk_hdsm = null;
    target.iv_go_balance = null;
    target.recy_vip = null;
    target.tv_value = null;
    target.tv_vip_content = null;
    target.recy_vip_equity = null;

    // Removing the listener drops the reference to the fragment that the view would otherwise
    // keep.
    goBalanceView.setOnClickListener(null);
    goBalanceView = null;
  }
}
