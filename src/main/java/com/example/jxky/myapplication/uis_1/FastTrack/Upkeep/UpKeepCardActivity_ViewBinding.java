/*
 * Connects the activity's annotated view fields and its two click handlers to the inflated layout,
 * and releases them again on unbind. The one-argument constructor searches the window's decor
 * view. Both click handlers use ButterKnife's debouncing listener, which ignores rapid repeat
 * taps. unbind clears the fields and detaches both listeners, and it may be called only once per
 * binding.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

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

public class UpKeepCardActivity_ViewBinding implements Unbinder {
  private UpKeepCardActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View goBalanceView;
  private View backView;

  @UiThread
  public UpKeepCardActivity_ViewBinding(UpKeepCardActivity target) {
    // With no source view given, the window's decor view is the lookup root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpKeepCardActivity_ViewBinding(UpKeepCardActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    View view;
    // One lookup serves both the field and the click method. If the id is absent, ButterKnife
    // throws, quoting this description string.
    view = Utils.findRequiredView(source, R.id.iv_go_balance, "field 'iv_go_balance' and method 'goBanlanecMall'");
    target.iv_go_balance = Utils.castView(view, R.id.iv_go_balance, "field 'iv_go_balance'", ImageView.class);
    goBalanceView = view;
    // Clicks are forwarded to goBanlanecMall. Debouncing drops further taps that arrive before the
    // current click has been posted through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBanlanecMall();
      }
    });
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.iv_byk = Utils.findRequiredViewAsType(source, R.id.iv_byk, "field 'iv_byk'", ImageView.class);
    target.tv_byk_hdsm = Utils.findRequiredViewAsType(source, R.id.tv_byk_hdsm, "field 'tv_byk_hdsm'", TextView.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.recy_vip = Utils.findRequiredViewAsType(source, R.id.recy_vip, "field 'recy_vip'", RecyclerView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.recy_vip_equity = Utils.findRequiredViewAsType(source, R.id.recy_vip_equity, "field 'recy_vip_equity'", RecyclerView.class);
    target.tv_vip_content = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tv_vip_content'", TextView.class);
    // The back view is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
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
    UpKeepCardActivity target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_go_balance = null;
    target.tv_instructions = null;
    target.iv_byk = null;
    target.tv_byk_hdsm = null;
    target.recy_goods = null;
    target.recy_vip = null;
    target.tv_value = null;
    target.recy_vip_equity = null;
    target.tv_vip_content = null;

    goBalanceView.setOnClickListener(null);
    goBalanceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
