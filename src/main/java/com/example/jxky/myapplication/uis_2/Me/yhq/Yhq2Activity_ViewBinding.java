/*
 * Looks up Yhq2Activity's title and coupon list views under the given source view, by default the
 * activity's decor view. Debounced taps on the action-bar back view are forwarded to back. unbind
 * clears both fields and the listener. It nulls target first, so a second call throws instead of
 * touching the views again.
 */
package com.example.jxky.myapplication.uis_2.Me.yhq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class Yhq2Activity_ViewBinding implements Unbinder {
  private Yhq2Activity target;

  private View backView;

  @UiThread
  public Yhq2Activity_ViewBinding(Yhq2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Yhq2Activity_ViewBinding(final Yhq2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or, for typed lookups,
    // when the view has another class; the quoted text names the member in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_yhp, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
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
    Yhq2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
