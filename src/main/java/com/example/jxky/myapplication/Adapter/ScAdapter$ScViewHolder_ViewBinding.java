/*
 * Connects a ScViewHolder to the views inside its row. The constructor looks up each view by id in
 * source and stores it in the matching holder field, and unbind later clears those fields so the
 * holder stops referencing the views. Each of the two calls is meant to happen once, in that
 * order.
 */
package com.example.jxky.myapplication.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ScAdapter$ScViewHolder_ViewBinding implements Unbinder {
  private ScAdapter.ScViewHolder target;

  @UiThread
  public ScAdapter$ScViewHolder_ViewBinding(ScAdapter.ScViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type. Id 0 matches the delete TextView that ScAdapter builds.
    target.tv_del = Utils.findRequiredViewAsType(source, 0, "field 'tv_del'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_catagroy_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_category_pice, "field 'tv_price'", TextView.class);
    target.tv_saleas = Utils.findRequiredViewAsType(source, R.id.tv_saleas, "field 'tv_saleas'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.commn_item_parent, "field 'parent'");
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_refund, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScAdapter.ScViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above.
    this.target = null;

    target.tv_del = null;
    target.iv = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.tv_saleas = null;
    target.parent = null;
    target.cb = null;
  }
}
