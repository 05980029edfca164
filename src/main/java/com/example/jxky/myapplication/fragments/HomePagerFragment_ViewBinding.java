/*
 * Connects HomePagerFragment's view fields and click handlers to the views under a root view. The
 * constructor looks up each required view by resource id, casts it to the field's type and stores
 * it on the fragment. Ten views also get a click listener that forwards to a no-argument method on
 * the fragment, and those views are kept in private fields here. unbind() reverses all of this: it
 * clears the fragment's fields, detaches the listeners and drops the kept views, and it throws if
 * it is called twice. Build it on the UI thread once the fragment's layout exists.
 */
package com.example.jxky.myapplication.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.BageView.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it, and that is how a repeated unbind is
   * detected.
   */
  private HomePagerFragment target;

  /**
   * Each *View field keeps a clickable view so unbind can detach its listener. Five of them
   * (search, message, car and the two "more" views) have no field on the fragment, so these are
   * their only references here.
   */
  private View tvLocationView;

  private View tvSort1View;

  private View tvSort2View;

  private View tvSort3View;

  private View tvFiltratView;

  private View searchLayoutView;

  private View ivHpMessageView;

  private View ivHpCarView;

  private View tvMore2View;

  private View tvMore3View;

  @UiThread
  public HomePagerFragment_ViewBinding(final HomePagerFragment target, View source) {
    this.target = target;

    target.bv = Utils.findRequiredViewAsType(source, R.id.bg_mesg, "field 'bv'", BadgeView.class);
    // Reused for each clickable view: found once, cast into the fragment field if there is one,
    // kept in its *View field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hp_location, "field 'tv_location' and method 'location'");
    target.tv_location = Utils.castView(view, R.id.tv_hp_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls location() once. The anonymous listener captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.hp_recy1, "field 'recy1'", RecyclerView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_hp_notice, "field 'tv_notice'", TextView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.hp_recy2, "field 'recy2'", RecyclerView.class);
    target.recy3 = Utils.findRequiredViewAsType(source, R.id.hp_recy3, "field 'recy3'", RecyclerView.class);
    target.recy4 = Utils.findRequiredViewAsType(source, R.id.hp_recy4, "field 'recy4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tv_sort1' and method 'popSortWindow'");
    target.tv_sort1 = Utils.castView(view, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    tvSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSortWindow();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_home_pager, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort2, "field 'tv_sort2' and method 'distance'");
    target.tv_sort2 = Utils.castView(view, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    tvSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort3, "field 'tv_sort3' and method 'sales'");
    target.tv_sort3 = Utils.castView(view, R.id.tv_sort3, "field 'tv_sort3'", TextView.class);
    tvSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sales();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrat, "field 'tv_filtrat' and method 'popFiltratWindowns'");
    target.tv_filtrat = Utils.castView(view, R.id.tv_filtrat, "field 'tv_filtrat'", TextView.class);
    tvFiltratView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popFiltratWindowns();
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_shop_type, "field 'rg'", RadioGroup.class);
    target.rl_store = Utils.findRequiredViewAsType(source, R.id.rl_best_selector_store, "field 'rl_store'", RelativeLayout.class);
    target.ll_bs = Utils.findRequiredViewAsType(source, R.id.ll_jx_best_selector, "field 'll_bs'", LinearLayout.class);
    target.tv_near_store = Utils.findRequiredViewAsType(source, R.id.tv_near_store, "field 'tv_near_store'", TextView.class);
    target.iv_activity_icon = Utils.findRequiredViewAsType(source, R.id.iv_activity_icon, "field 'iv_activity_icon'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound to a method only. The fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'seach'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seach();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hp_message, "method 'right'");
    ivHpMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hp_car, "method 'car'");
    ivHpCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'bestStoreMore'");
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bestStoreMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more3, "method 'jxkyBestSelectoreMore'");
    tvMore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jxkyBestSelectoreMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    HomePagerFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it stops referring to views that may already be gone.
    // Code in the fragment that reads them after unbind will see null.
    target.bv = null;
    target.tv_location = null;
    target.recy1 = null;
    target.tv_notice = null;
    target.recy2 = null;
    target.recy3 = null;
    target.recy4 = null;
    target.tv_sort1 = null;
    target.parent = null;
    target.tv_sort2 = null;
    target.tv_sort3 = null;
    target.tv_filtrat = null;
    target.rg = null;
    target.rl_store = null;
    target.ll_bs = null;
    target.tv_near_store = null;
    target.iv_activity_icon = null;
    target.refreshLayout = null;

    // Each listener holds the fragment through its captured target, so it is set to null before
    // the view reference is dropped.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSort1View.setOnClickListener(null);
    tvSort1View = null;
    tvSort2View.setOnClickListener(null);
    tvSort2View = null;
    tvSort3View.setOnClickListener(null);
    tvSort3View = null;
    tvFiltratView.setOnClickListener(null);
    tvFiltratView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    ivHpMessageView.setOnClickListener(null);
    ivHpMessageView = null;
    ivHpCarView.setOnClickListener(null);
    ivHpCarView = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
    tvMore3View.setOnClickListener(null);
    tvMore3View = null;
  }
}
