/*
 * Binds a QRActivity's title and two image views by id and sends taps on the action bar back view
 * to its back method; unbind reverses this, once only. Lookups run against the window's decor view
 * unless a source view is given. They fail at bind time if an id is missing or the view has the
 * wrong type.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  private View view2131690352;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(final QRActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.iv_bar_cade = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'iv_bar_cade'", ImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // Looked up only for its click handler; no field is set for this view.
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
    QRActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_bar_cade = null;
    target.iv_qr_code = null;

    // Removing the listener releases the activity captured by the anonymous class.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
