/*
 * Attaches YhqActivity's back label, title, tab bar and coupon list to its fields and routes taps
 * on the back label to back. Views are looked up under the given source, by default the activity's
 * decor view. unbind nulls all four fields and drops the click listener. A second unbind throws
 * because target is already cleared.
 */
package com.example.jxky.myapplication.uis_2.Me.yhq;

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

public class YhqActivity_ViewBinding implements Unbinder {
  private YhqActivity target;

  private View backView;

  @UiThread
  public YhqActivity_ViewBinding(YhqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhqActivity_ViewBinding(final YhqActivity target, View source) {
    this.target = target;

    View view;
    // tv_actionbar_back is both the tv_back field and the click target, so it is looked up once,
    // and castView checks that it is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_yhq, "field 'tablayout'", TabLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_yhq1, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tablayout = null;
    target.recy = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
