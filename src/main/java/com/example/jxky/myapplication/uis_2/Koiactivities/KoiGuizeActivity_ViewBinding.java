/*
 * Links KoiGuizeActivity's title TextView and WebView fields to their views and sends clicks on
 * the back view to back(). It keeps that view so unbind can remove its listener after clearing the
 * activity's fields.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class KoiGuizeActivity_ViewBinding implements Unbinder {
  private KoiGuizeActivity target;

  private View view2131690352;

  @UiThread
  public KoiGuizeActivity_ViewBinding(KoiGuizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoiGuizeActivity_ViewBinding(final KoiGuizeActivity target, View source) {
    this.target = target;

    View view;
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
    KoiGuizeActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webview = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
