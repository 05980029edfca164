/*
 * Connects AllGoodsFragment to its inflated view. The constructor fills two view fields and three
 * drawable fields from source, and unbind clears the target reference and the two view fields.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.View.CustomFilterBar;

public class AllGoodsFragment_ViewBinding implements Unbinder {
  private AllGoodsFragment target;

  @UiThread
  public AllGoodsFragment_ViewBinding(AllGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_all_goods, "field 'recy'", RecyclerView.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'filterBar'", CustomFilterBar.class);
    Context context = source.getContext();
    target.d = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort);
    target.d2 = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort2);
    target.d3 = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort3);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGoodsFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.filterBar = null;
  }
}
