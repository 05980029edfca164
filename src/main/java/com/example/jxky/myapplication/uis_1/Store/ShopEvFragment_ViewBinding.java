/*
 * Binds ShopEvFragment's review RecyclerView from a given root view and clears it on unbind. The
 * lookup throws if recy_shop_ev is missing or is not a RecyclerView. Because the target is cleared
 * first, a second unbind throws IllegalStateException.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ShopEvFragment_ViewBinding implements Unbinder {
  private ShopEvFragment target;

  @UiThread
  public ShopEvFragment_ViewBinding(ShopEvFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_shop_ev, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
