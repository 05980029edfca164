/*
 * Fills MyViewHolder's car name, letter and image fields from the ids tv2, tv1 and iv1, and sets
 * them to null on unbind.
 */
package com.example.jxky.myapplication.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class RecycleCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecycleCarAdapter.MyViewHolder target;

  @UiThread
  public RecycleCarAdapter$MyViewHolder_ViewBinding(RecycleCarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null instead of throwing when the id is absent. This lets the
    // same holder class wrap the header view, which has none of these ids.
    target.tv_car_name = Utils.findOptionalViewAsType(source, R.id.tv2, "field 'tv_car_name'", TextView.class);
    target.tv_letter = Utils.findOptionalViewAsType(source, R.id.tv1, "field 'tv_letter'", TextView.class);
    target.iv_car = Utils.findOptionalViewAsType(source, R.id.iv1, "field 'iv_car'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleCarAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_name = null;
    target.tv_letter = null;
    target.iv_car = null;
  }
}
