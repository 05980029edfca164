/*
 * Binds ShuomActivity's four annotated view fields by id and clears them again. The one-argument
 * constructor searches the activity's decor view, and findRequiredViewAsType throws, naming the
 * field, if a view is missing or of another type. unbind nulls the fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.example.jxky.myapplication.uis_1.Counter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.NumberProgress.NumberProgressBar;

public class ShuomActivity_ViewBinding implements Unbinder {
  private ShuomActivity target;

  @UiThread
  public ShuomActivity_ViewBinding(ShuomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuomActivity_ViewBinding(ShuomActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.npb = Utils.findRequiredViewAsType(source, R.id.npb, "field 'npb'", NumberProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuomActivity target = this.target;
    // A null target marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.npb = null;
    target.tv_title = null;
    target.tv_back = null;
  }
}
