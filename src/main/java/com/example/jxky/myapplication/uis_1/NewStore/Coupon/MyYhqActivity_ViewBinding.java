/*
 * Lookups run against the activity's window, so the content view must be set first, and any
 * missing id throws. After unbind() the four fields are null and the back icon no longer responds.
 * Calling unbind() twice throws.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds MyYhqActivity's title, tabs and two lists and routes the back icon to back().
 */
public class MyYhqActivity_ViewBinding implements Unbinder {
  private MyYhqActivity target;

  /**
   * The back icon has no activity field; this reference exists only so unbind() can remove its
   * listener.
   */
  private View backView;

  @UiThread
  public MyYhqActivity_ViewBinding(MyYhqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYhqActivity_ViewBinding(final MyYhqActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tab_yhq = Utils.findRequiredViewAsType(source, R.id.tab_yhq, "field 'tab_yhq'", TabLayout.class);
    target.recy_yhq1 = Utils.findRequiredViewAsType(source, R.id.recy_yhq1, "field 'recy_yhq1'", RecyclerView.class);
    target.recy_yhq2 = Utils.findRequiredViewAsType(source, R.id.recy_yhq2, "field 'recy_yhq2'", RecyclerView.class);
    // Looked up as a plain View because only its clicks are used.
    backView = Utils.findRequiredView(source, R.id.iv_actionbar_back, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYhqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tab_yhq = null;
    target.recy_yhq1 = null;
    target.recy_yhq2 = null;

    // Removing the listener releases the activity it captures.
    backView.setOnClickListener(null);
    backView = null;
  }
}
