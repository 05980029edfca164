/*
 * Looks up each view of a goods row by id in the given root and stores it, cast to its declared
 * type, in the matching ViewHolder2 field. A missing id or a wrong view type throws while the
 * binding is being built, so the inflated layout must hold every id. unbind clears every field and
 * the stored target, and may run only once per binding.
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

public class NewPingAnTcAdpater$ViewHolder2_ViewBinding implements Unbinder {
  private NewPingAnTcAdpater.ViewHolder2 target;

  @UiThread
  public NewPingAnTcAdpater$ViewHolder2_ViewBinding(NewPingAnTcAdpater.ViewHolder2 target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_catagroy_name, "field 'tv_name'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_category_pice, "field 'tv_point'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_refund, "field 'cb'", CheckBox.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_sales'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_saleas, "field 'tv1'", TextView.class);
    // parent is declared as a plain View, so no type check is made for it; the adapter hangs the
    // row tap on it.
    target.parent = Utils.findRequiredView(source, R.id.commn_item_parent, "field 'parent'");
    target.iv_subtract = Utils.findRequiredViewAsType(source, R.id.iv_subtract, "field 'iv_subtract'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    // Several resource ids differ from the field names, such as tv_seales2 for tv_sales2 and
    // tv_category_pice for tv_point, so edits must follow the layout ids and not the fields.
    target.tv_sales2 = Utils.findRequiredViewAsType(source, R.id.tv_seales2, "field 'tv_sales2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPingAnTcAdpater.ViewHolder2 target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv_name = null;
    target.tv_point = null;
    target.cb = null;
    target.tv_sales = null;
    target.tv1 = null;
    target.parent = null;
    target.iv_subtract = null;
    target.iv_add = null;
    target.tv_goods_number = null;
    target.tv_sales2 = null;
  }
}
