/*
 * Binds TextWebActivity's title text view and web view, and attaches a debounced click listener
 * that calls back when the back view is tapped. The one-argument constructor uses the window's
 * decor view as the search root. unbind nulls both fields and detaches that listener, and a second
 * call throws.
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

public class TextWebActivity_ViewBinding implements Unbinder {
  private TextWebActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View view2131690352;

  @UiThread
  public TextWebActivity_ViewBinding(TextWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextWebActivity_ViewBinding(final TextWebActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.wb_tc_introduce, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    // Repeated taps within one frame run back only once.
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
    TextWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes a repeated unbind throw at the null check.
    this.target = null;

    target.tv_title = null;
    target.webview = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
