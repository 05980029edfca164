/*
 * Connects CommonActivity to its views. The two-argument constructor finds recy_common and
 * tv_actionbar_title under the given root and stores them in the activity's fields. It also gives
 * tv_actionbar_back a debounced click listener that calls back(). unbind clears those fields and
 * removes the listener.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class CommonActivity_ViewBinding implements Unbinder {
  private CommonActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131690352;

  @UiThread
  public CommonActivity_ViewBinding(CommonActivity target) {
    // Searches the activity's window decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonActivity_ViewBinding(final CommonActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_common, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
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
    CommonActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
