/*
 * Binds the three entry text views of the store exchange fragment by id and nulls them again on
 * unbind, so the fragment keeps no view references once its bindings are cleared. A second unbind
 * throws IllegalStateException because the target reference is dropped first.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class StoreExchangeFragment_ViewBinding implements Unbinder {
  private StoreExchangeFragment target;

  /**
   * Each lookup throws if its id is missing or the view is not a TextView.
   */
  @UiThread
  public StoreExchangeFragment_ViewBinding(StoreExchangeFragment target, View source) {
    this.target = target;

    target.tv_dh_pa = Utils.findRequiredViewAsType(source, R.id.tv_dh_pa, "field 'tv_dh_pa'", TextView.class);
    target.tv_dh_yn = Utils.findRequiredViewAsType(source, R.id.tv_dh_yn, "field 'tv_dh_yn'", TextView.class);
    target.tv_dh_byk = Utils.findRequiredViewAsType(source, R.id.tv_dh_byk, "field 'tv_dh_byk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dh_pa = null;
    target.tv_dh_yn = null;
    target.tv_dh_byk = null;
  }
}
