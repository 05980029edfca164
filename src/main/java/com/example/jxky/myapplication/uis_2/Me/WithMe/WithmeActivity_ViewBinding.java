/*
 * Fills WithmeActivity's tv_title and tv_vn fields and routes taps on the action-bar back view to
 * its bcak method. Views are looked up under the given source, by default the activity's decor
 * view. unbind nulls both fields and removes the listener. It clears target first, so a second
 * call throws.
 */
package com.example.jxky.myapplication.uis_2.Me.WithMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class WithmeActivity_ViewBinding implements Unbinder {
  private WithmeActivity target;

  private View backView;

  @UiThread
  public WithmeActivity_ViewBinding(WithmeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithmeActivity_ViewBinding(final WithmeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_vn = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_vn'", TextView.class);
    // Required lookups throw when the id is missing from the layout; the quoted string only labels
    // the member in that message.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'bcak'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bcak();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithmeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_vn = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
