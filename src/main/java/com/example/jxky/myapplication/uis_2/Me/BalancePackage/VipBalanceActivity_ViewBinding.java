/*
 * Connects VipBalanceActivity's annotated view fields to views found under a root view and sends
 * iv_back clicks to back(); unbind reverses all of it. The one-argument constructor uses the
 * window's decor view as that root, so the activity's layout must already be set when it runs.
 * Each lookup fails if its id is missing or the view has a different type.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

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

public class VipBalanceActivity_ViewBinding implements Unbinder {
  private VipBalanceActivity target;

  /**
   * Holds the back view only so that unbind can remove its click listener.
   */
  private View view7f0802c4;

  @UiThread
  public VipBalanceActivity_ViewBinding(VipBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBalanceActivity_ViewBinding(final VipBalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0802c4 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so quick double taps do not call
    // back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_all_balance = Utils.findRequiredViewAsType(source, R.id.tv_all_balance1, "field 'tv_all_balance'", TextView.class);
    target.tv_xlc_num = Utils.findRequiredViewAsType(source, R.id.tv_xlc_num1, "field 'tv_xlc_num'", TextView.class);
    target.recy_xlc = Utils.findRequiredViewAsType(source, R.id.recy_xlc, "field 'recy_xlc'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBalanceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_all_balance = null;
    target.tv_xlc_num = null;
    target.recy_xlc = null;
    target.tv_hint = null;

    view7f0802c4.setOnClickListener(null);
    view7f0802c4 = null;
  }
}
