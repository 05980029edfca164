/*
 * Connects TjActivity's tv_tj_back view to its back method. The one-argument constructor searches
 * the activity's decor view, and the two-argument one attaches a debounced click listener. unbind
 * detaches that listener, and a second call to unbind throws.
 */
package com.example.jxky.myapplication.uis_2.Me.TjManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class TjActivity_ViewBinding implements Unbinder {
  private TjActivity target;

  private View backView;

  @UiThread
  public TjActivity_ViewBinding(TjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjActivity_ViewBinding(final TjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_tj_back; the quoted text only names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.tv_tj_back, "method 'back'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
