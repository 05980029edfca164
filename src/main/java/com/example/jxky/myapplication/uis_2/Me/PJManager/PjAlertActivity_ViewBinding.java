/*
 * ButterKnife binder for PjAlertActivity: the constructor finds the title text and list in the
 * given root view and stores them in the activity's fields, then wires the back view to back();
 * unbind undoes all of this and can run only once.
 */
package com.example.jxky.myapplication.uis_2.Me.PJManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class PjAlertActivity_ViewBinding implements Unbinder {
  private PjAlertActivity target;

  private View backView;

  @UiThread
  public PjAlertActivity_ViewBinding(PjAlertActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjAlertActivity_ViewBinding(final PjAlertActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_alert, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so back() is
    // not called twice for one double tap.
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
    PjAlertActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
