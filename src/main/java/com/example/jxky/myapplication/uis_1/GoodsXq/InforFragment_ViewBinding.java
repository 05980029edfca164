/*
 * Binds InforFragment's web view by id from the fragment's view and clears it in unbind(). There
 * is no one-argument constructor, so the caller must pass the fragment's inflated view, and a
 * second unbind() throws.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class InforFragment_ViewBinding implements Unbinder {
  private InforFragment target;

  @UiThread
  public InforFragment_ViewBinding(InforFragment target, View source) {
    this.target = target;

    // Throws when that view holds no webview id.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InforFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
