/*
 * Connects the ranking screen's views to its fields and the back arrow to back(), and unbind
 * undoes all of it. The one-argument constructor searches from the window's decor view. unbind may
 * run only once; it clears the fields and the click listener so the activity's views are no longer
 * reachable through this binding.
 */
package com.example.jxky.myapplication.uis_1.DoubleElevenRank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

/**
 * 功能： 全部排行榜
 */
public class AllRankActivity_ViewBinding implements Unbinder {
  private AllRankActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131689802;

  @UiThread
  public AllRankActivity_ViewBinding(AllRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRankActivity_ViewBinding(final AllRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131689802 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_rank, "field 'tabLayout'", TabLayout.class);
    target.recy_rank = Utils.findRequiredViewAsType(source, R.id.recy_rank, "field 'recy_rank'", PullToRefreshRecyclerView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRankActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tabLayout = null;
    target.recy_rank = null;
    target.iv_bg = null;

    view2131689802.setOnClickListener(null);
    view2131689802 = null;
  }
}
