/*
 * Connects zpOrderDetailsActivity to its views. The constructor looks up the title text and the
 * back button in the given root view, stores the title in the activity's field and routes
 * back-button taps to back(). unbind undoes both, so the views no longer hold the activity.
 */
package com.example.jxky.myapplication.uis_1.OrderDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class zpOrderDetailsActivity_ViewBinding implements Unbinder {
  private zpOrderDetailsActivity target;

  private View backView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs, or the required lookups below throw.
   */
  @UiThread
  public zpOrderDetailsActivity_ViewBinding(zpOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zpOrderDetailsActivity_ViewBinding(final zpOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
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
    zpOrderDetailsActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
