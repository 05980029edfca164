/*
 * Binds TextWebTwoActivity's title text view and web view by resource id, and attaches a debounced
 * listener that calls back when the back view is tapped. The one-argument constructor searches the
 * window's decor view. unbind nulls both fields and removes that listener, and it may run once,
 * because a second call throws IllegalStateException.
 */
package com.example.jxky.myapplication.uis_1.Web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class TextWebTwoActivity_ViewBinding implements Unbinder {
  private TextWebTwoActivity target;

  /**
   * Holds the back view so its listener can be detached in unbind.
   */
  private View view2131690352;

  @UiThread
  public TextWebTwoActivity_ViewBinding(TextWebTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextWebTwoActivity_ViewBinding(final TextWebTwoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is absent from the root view or is not the expected view class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_tc_introduce, "field 'webview'", WebView.class);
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
    TextWebTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so any later unbind fails the null check.
    this.target = null;

    target.tv_title = null;
    target.webview = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
