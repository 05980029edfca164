/*
 * Connects CompanyIntroActivity's title, banner, product list and WebView fields, and its back
 * handler, to views found by id, and clears them on unbind. The one-argument constructor searches
 * the window's decor view. Each lookup fails with its description if a view is missing or has the
 * wrong type. The back view gets a debouncing click listener that calls back(). unbind may run
 * only once: it nulls the target's fields and removes that listener, and a repeat call throws
 * IllegalStateException.
 */
package com.example.jxky.myapplication.uis_1.CjProject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class CompanyIntroActivity_ViewBinding implements Unbinder {
  private CompanyIntroActivity target;

  private View backView;

  @UiThread
  public CompanyIntroActivity_ViewBinding(CompanyIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIntroActivity_ViewBinding(final CompanyIntroActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.recy_goods = Utils.findRequiredViewAsType(source, R.id.recy_goods, "field 'recy_goods'", RecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_company, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    // Held so unbind can detach the back listener.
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
    CompanyIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tv_title = null;
    target.iv_banner = null;
    target.recy_goods = null;
    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
