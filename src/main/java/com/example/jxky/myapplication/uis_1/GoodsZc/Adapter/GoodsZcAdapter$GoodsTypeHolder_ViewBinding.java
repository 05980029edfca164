/*
 * Fills the category-title TextView and the nested product list of a category-row holder from a
 * row view, and clears both on unbind.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.ListView.MyListView;

public class GoodsZcAdapter$GoodsTypeHolder_ViewBinding implements Unbinder {
  private GoodsZcAdapter.GoodsTypeHolder target;

  @UiThread
  public GoodsZcAdapter$GoodsTypeHolder_ViewBinding(GoodsZcAdapter.GoodsTypeHolder target,
      View source) {
    this.target = target;

    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv_goods_type'", TextView.class);
    // The list is looked up under R.id.tv2, the id that CreateView in GoodsZcAdapter gives its
    // MyListView, so this lookup matches that code-built row.
    target.lv = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'lv'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZcAdapter.GoodsTypeHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_type = null;
    target.lv = null;
  }
}
