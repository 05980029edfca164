/*
 * Connects NoopsycheRecommendProductActivity's fields to views in its layout and routes clicks on
 * the back view to its back method. unbind reverses both, clearing the fields and the stored back
 * view's listener.
 */
package com.example.jxky.myapplication.uis_1.Noopsyche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class NoopsycheRecommendProductActivity_ViewBinding implements Unbinder {
  private NoopsycheRecommendProductActivity target;

  private View view2131690352;

  @UiThread
  public NoopsycheRecommendProductActivity_ViewBinding(NoopsycheRecommendProductActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoopsycheRecommendProductActivity_ViewBinding(final NoopsycheRecommendProductActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    View view;
    // The back view is looked up once and serves both the tv_back field and the click handler. It
    // is kept in view2131690352 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    view2131690352 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, and
    // then calls the activity's back method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_upkeep_type = Utils.findRequiredViewAsType(source, R.id.tv_upkeep_type, "field 'tv_upkeep_type'", TextView.class);
    target.tv_type_explain = Utils.findRequiredViewAsType(source, R.id.tv_type_explain, "field 'tv_type_explain'", TextView.class);
    target.tv_recover_default = Utils.findRequiredViewAsType(source, R.id.tv_recover_default, "field 'tv_recover_default'", TextView.class);
    target.tv_change_product = Utils.findRequiredViewAsType(source, R.id.tv_change_product, "field 'tv_change_product'", TextView.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoopsycheRecommendProductActivity target = this.target;
    // Calling unbind twice throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_back = null;
    target.tv_upkeep_type = null;
    target.tv_type_explain = null;
    target.tv_recover_default = null;
    target.tv_change_product = null;
    target.recy_goods = null;
    target.tv_shop_price = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
