/*
 * Binds the category list, product list and current-category label of the store product fragment
 * by id. unbind nulls those three fields so the fragment holds no views once cleared. Unbinding
 * twice throws IllegalStateException because the target is dropped first.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class StoreProduceFragment_ViewBinding implements Unbinder {
  private StoreProduceFragment target;

  /**
   * Each lookup throws if its id is missing or the view has a different type, naming the field in
   * the message.
   */
  @UiThread
  public StoreProduceFragment_ViewBinding(StoreProduceFragment target, View source) {
    this.target = target;

    target.recy_dp_type = Utils.findRequiredViewAsType(source, R.id.recy_dp_type, "field 'recy_dp_type'", RecyclerView.class);
    target.recy_dp_goods = Utils.findRequiredViewAsType(source, R.id.recy_dp_goods, "field 'recy_dp_goods'", RecyclerView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_dp_type = null;
    target.recy_dp_goods = null;
    target.tv_category = null;
  }
}
