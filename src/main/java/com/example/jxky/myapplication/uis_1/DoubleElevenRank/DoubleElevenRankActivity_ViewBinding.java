/*
 * Finds the activity's back icon, background image, tab bar and ranking list in the layout and
 * assigns them to its fields. It also routes clicks on the back icon to the activity's back
 * method. unbind clears those fields and the click listener and may run only once.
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

public class DoubleElevenRankActivity_ViewBinding implements Unbinder {
  private DoubleElevenRankActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131689802;

  @UiThread
  public DoubleElevenRankActivity_ViewBinding(DoubleElevenRankActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleElevenRankActivity_ViewBinding(final DoubleElevenRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131689802 = view;
    // DebouncingOnClickListener ignores extra clicks that come in quick succession, so back is not
    // triggered twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_rank, "field 'tabLayout'", TabLayout.class);
    target.recy_rank = Utils.findRequiredViewAsType(source, R.id.recy_rank, "field 'recy_rank'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleElevenRankActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_bg = null;
    target.tabLayout = null;
    target.recy_rank = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
  }
}
