/*
 * Binds the order-list screen's views to the fields of a LookOrderctivity, wires its back button,
 * and releases them again on unbind. The constructor looks up each id in a source view, which is
 * the window's decor view by default. It assigns the views to the activity, routes taps on the
 * back view to the activity's back method, and loads an empty-state drawable. unbind clears the
 * view fields and the click listener, and it may be called only once.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

public class LookOrderctivity_ViewBinding implements Unbinder {
  private LookOrderctivity target;

  private View view2131690352;

  @UiThread
  public LookOrderctivity_ViewBinding(LookOrderctivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookOrderctivity_ViewBinding(final LookOrderctivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.order_parent, "field 'parent'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_order, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    // Kept so unbind can detach the listener later.
    view2131690352 = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    Context context = source.getContext();
    // The source view's context is used to resolve the drawable; unlike the view fields, unbind
    // leaves this field set.
    target.drawable = ContextCompat.getDrawable(context, R.drawable.empty_gwc);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookOrderctivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tablayout = null;
    target.recyclerView = null;
    target.tv_title = null;
    target.tv_back = null;

    // Removing the listener drops the anonymous class's hold on the final target it captured.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
