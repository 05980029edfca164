/*
 * Fills the seven view fields of a product-row holder from a row view and later clears them. The
 * constructor looks up each id inside the given source view and casts the result to the field's
 * type. unbind nulls the same fields and can succeed only once per binding object.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class GoodsZcAdapter$GoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private GoodsZcAdapter.GoodsHolder target;

  @UiThread
  public GoodsZcAdapter$GoodsHolder_ViewBinding(GoodsZcAdapter.GoodsHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id missing under source, or a view of another type, makes the
    // constructor throw with the quoted field name in the message.
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_describe = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe, "field 'tv_goods_describe'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_goods_jian = Utils.findRequiredViewAsType(source, R.id.iv_goods_jian, "field 'iv_goods_jian'", ImageView.class);
    target.iv_goods_jia = Utils.findRequiredViewAsType(source, R.id.iv_goods_jia, "field 'iv_goods_jia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZcAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call stops at the check above instead of touching
    // the holder again.
    this.target = null;

    target.iv_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_describe = null;
    target.tv_goods_price = null;
    target.tv_num = null;
    target.iv_goods_jian = null;
    target.iv_goods_jia = null;
  }
}
