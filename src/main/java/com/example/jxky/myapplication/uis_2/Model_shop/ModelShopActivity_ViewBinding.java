/*
 * Connects ModelShopActivity's annotated view fields and click methods to a root view and later
 * disconnects them. The constructor looks up each required view by id, casts it and stores it in
 * the activity. It wraps the back and go taps in debouncing listeners. The two clickable views are
 * kept so unbind can detach their listeners and null every field. unbind may run only once.
 */
package com.example.jxky.myapplication.uis_2.Model_shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ModelShopActivity_ViewBinding implements Unbinder {
  private ModelShopActivity target;

  private View view2131690352;

  private View view2131689994;

  @UiThread
  public ModelShopActivity_ViewBinding(ModelShopActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelShopActivity_ViewBinding(ModelShopActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredView(source, R.id.modeshop_actionbar, "field 'actionbar'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    View view;
    // A single lookup serves both the tv_back field and the back() click handler.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_modeshop_price, "field 'tv_price'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_modeshop_order, "field 'tv_order'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_modeshop, "field 'recyclerview'", RecyclerView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_modeshop_bg, "field 'iv_bg'", ImageView.class);
    // This view is only clicked, never stored in the activity, so it is looked up without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_go_modeshop, "method 'go'");
    view2131689994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelShopActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.tv_price = null;
    target.tv_order = null;
    target.recyclerview = null;
    target.iv_bg = null;

    // Listeners are removed so the views no longer hold the activity through these anonymous
    // classes.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131689994.setOnClickListener(null);
    view2131689994 = null;
  }
}
