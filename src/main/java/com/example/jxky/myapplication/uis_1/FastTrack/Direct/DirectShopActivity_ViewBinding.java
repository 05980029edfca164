/*
 * Butter Knife binding for DirectShopActivity. The constructor looks up the list and title views
 * in the given view tree, stores them in the activity's fields and routes clicks on the back view
 * to back(). unbind clears those fields and the listener, and it may run only once.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Direct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class DirectShopActivity_ViewBinding implements Unbinder {
  private DirectShopActivity target;

  private View view2131690352;

  @UiThread
  public DirectShopActivity_ViewBinding(DirectShopActivity target) {
    // With no view given, the lookup starts at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectShopActivity_ViewBinding(final DirectShopActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_direct_shop, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one double
    // tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectShopActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
