/*
 * Finds the title text and the list for JfConversionHistoryActivity under a root view and sends
 * clicks on the action-bar back view to back(); unbind nulls those fields and removes that
 * listener. The back view is used only for its click and is not stored on the activity.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class JfConversionHistoryActivity_ViewBinding implements Unbinder {
  private JfConversionHistoryActivity target;

  /**
   * Kept only so that unbind can detach the back listener.
   */
  private View view7f0802d7;

  @UiThread
  public JfConversionHistoryActivity_ViewBinding(JfConversionHistoryActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfConversionHistoryActivity_ViewBinding(final JfConversionHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_conversion_history, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view7f0802d7 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling back().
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
    JfConversionHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
  }
}
