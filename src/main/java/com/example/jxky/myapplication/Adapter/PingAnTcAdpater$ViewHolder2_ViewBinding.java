/*
 * Fills ViewHolder2's seven fields from the views of a commn_item row and sets them to null again
 * on unbind. Six lookups also check the view against the expected widget type. Every lookup is
 * required, so a missing id throws while the holder is being built, not later when the adapter
 * first touches the field.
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

public class PingAnTcAdpater$ViewHolder2_ViewBinding implements Unbinder {
  private PingAnTcAdpater.ViewHolder2 target;

  @UiThread
  public PingAnTcAdpater$ViewHolder2_ViewBinding(PingAnTcAdpater.ViewHolder2 target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_catagroy_name, "field 'tv_name'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_category_pice, "field 'tv_point'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_refund, "field 'cb'", CheckBox.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_sales'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_saleas, "field 'tv1'", TextView.class);
    // parent is kept as a plain View because the adapter only attaches a click listener to it.
    target.parent = Utils.findRequiredView(source, R.id.commn_item_parent, "field 'parent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PingAnTcAdpater.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.iv = null;
    target.tv_name = null;
    target.tv_point = null;
    target.cb = null;
    target.tv_sales = null;
    target.tv1 = null;
    target.parent = null;
  }
}
