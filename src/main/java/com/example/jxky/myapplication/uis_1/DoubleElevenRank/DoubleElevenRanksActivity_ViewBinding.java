/*
 * Connects DoubleElevenRanksActivity's four view fields to their layout ids and routes clicks on
 * iv_back to back() through a debouncing listener. unbind reverses this by clearing the fields and
 * the click listener, and it may only be called once.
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

public class DoubleElevenRanksActivity_ViewBinding implements Unbinder {
  private DoubleElevenRanksActivity target;

  private View view2131689802;

  @UiThread
  public DoubleElevenRanksActivity_ViewBinding(DoubleElevenRanksActivity target) {
    // Uses the window's decor view as the root that the view ids are searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleElevenRanksActivity_ViewBinding(final DoubleElevenRanksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The back view is kept so that unbind can remove its click listener later.
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    DoubleElevenRanksActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tabLayout = null;
    target.recy_rank = null;
    target.iv_bg = null;

    // Removing the listener drops the anonymous listener's reference to the activity after the
    // fields are cleared.
    view2131689802.setOnClickListener(null);
    view2131689802 = null;


  }
}
