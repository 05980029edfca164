/*
 * Binds the QR screen's title, QR image and service-number views into the activity's fields, and
 * routes the back control's clicks to back(). The single-argument constructor searches from the
 * window's decor view. unbind() undoes every binding and may be called only once.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class SPQRCodeActivity_ViewBinding implements Unbinder {
  private SPQRCodeActivity target;

  /**
   * Held only so unbind() can remove the click listener; the activity has no field for this view.
   */
  private View backView;

  @UiThread
  public SPQRCodeActivity_ViewBinding(SPQRCodeActivity target) {
    // The content view must be set before this runs, since the decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPQRCodeActivity_ViewBinding(final SPQRCodeActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.iv_QR_code = Utils.findRequiredViewAsType(source, R.id.iv_QR_code, "field 'iv_QR_code'", ImageView.class);
    target.tv_service_num = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tv_service_num'", TextView.class);
    View view;
    // The description string is used in the error if the back view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing fields makes a repeated unbind() throw instead of silently
    // running again.
    SPQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_QR_code = null;
    target.tv_service_num = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
