/*
 * Binds the store screen's views, click handlers and drawables from a view tree, and releases the
 * view fields and listeners on unbind. The constructor finds each required view by id, stores it
 * on the activity, and for clickable views keeps its own reference so unbind can later detach the
 * listener. Drawables are loaded once from the source view's context, and unbind leaves them in
 * place. unbind may run only once, because a second call throws.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Store;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private StoreActivity target;

  /**
   * Each view2131... field keeps a view that got a click listener, so unbind can clear that
   * listener without looking the view up again.
   */
  private View view2131690516;

  private View view2131690517;

  private View view2131690518;

  private View view2131690519;

  private View view2131690352;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch fails here rather than as a later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_store, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_zh, "field 'tv_zh' and method 'zh'");
    target.tv_zh = Utils.castView(view, R.id.tv_gods_xq2_zh, "field 'tv_zh'", TextView.class);
    view2131690516 = view;
    // DebouncingOnClickListener drops further clicks until a reset posted after the first click
    // has run, so a quick double tap calls zh once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_jg, "field 'tv_jl' and method 'jl'");
    target.tv_jl = Utils.castView(view, R.id.tv_gods_xq2_jg, "field 'tv_jl'", TextView.class);
    view2131690517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_xl, "field 'tv_jg' and method 'jg'");
    target.tv_jg = Utils.castView(view, R.id.tv_gods_xq2_xl, "field 'tv_jg'", TextView.class);
    view2131690518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_zx, "field 'tv_xl' and method 'zx'");
    target.tv_xl = Utils.castView(view, R.id.tv_gods_xq2_zx, "field 'tv_xl'", TextView.class);
    view2131690519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zx();
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_store_bg, "field 'iv_bg'", ImageView.class);
    // The back view is only clicked and never stored on the activity, so only this class keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });

    // Drawables come from the source view's context, so they resolve against the same resources
    // and theme as the views.
    Context context = source.getContext();
    target.shopDrawable = ContextCompat.getDrawable(context, R.drawable.mdjx_icon_shop);
    target.sortDrawable = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort);
    target.sortAscDrawable = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort2);
    target.sortDescDrawable = ContextCompat.getDrawable(context, R.drawable.shop_icon_sort3);
    target.serviceDrawable = ContextCompat.getDrawable(context, R.drawable.mdjx_icon_dd1);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field before any other work makes the check
    // reject every later call.
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_zh = null;
    target.tv_jl = null;
    target.tv_jg = null;
    target.tv_xl = null;
    target.iv_bg = null;

    // Clearing each listener drops the anonymous classes that hold the activity.
    view2131690516.setOnClickListener(null);
    view2131690516 = null;
    view2131690517.setOnClickListener(null);
    view2131690517 = null;
    view2131690518.setOnClickListener(null);
    view2131690518 = null;
    view2131690519.setOnClickListener(null);
    view2131690519 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
