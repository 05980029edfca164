/*
 * Fills the store intro activity's view fields from its layout and makes the action bar back view
 * call the activity's back method. Every id is required, so a missing view, or one of the wrong
 * type, throws during construction with the field named in the message. The back view is stored so
 * that unbind can remove its listener after nulling the fields. unbind works once and then throws.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.youth.banner.Banner;

public class NewStoreIntroActivity_ViewBinding implements Unbinder {
  private NewStoreIntroActivity target;

  private View backView;

  @UiThread
  public NewStoreIntroActivity_ViewBinding(NewStoreIntroActivity target) {
    // The search root is the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreIntroActivity_ViewBinding(final NewStoreIntroActivity target, View source) {
    this.target = target;

    View view;
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_intro = Utils.findRequiredViewAsType(source, R.id.tv_shop_intro, "field 'tv_shop_intro'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    // tv_back is looked up once for both the field and the click. It is cast to TextView for the
    // field, and its listener calls back(), which presses back on the activity.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    backView = view;
    // Debounced, so repeated taps before the main thread catches up call back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.recy_technician = Utils.findRequiredViewAsType(source, R.id.recy_technician, "field 'recy_technician'", RecyclerView.class);
    target.ll_tech = Utils.findRequiredViewAsType(source, R.id.ll_tech, "field 'll_tech'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoreIntroActivity target = this.target;
    // target is nulled below, so only the first unbind passes and later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_shop_phone = null;
    target.tv_shop_time = null;
    target.tv_shop_address = null;
    target.tv_shop_intro = null;
    target.banner = null;
    target.tv_title = null;
    target.tv_back = null;
    target.recy_technician = null;
    target.ll_tech = null;

    // backView is the only stored view, because back is the only click this binding wires.
    backView.setOnClickListener(null);
    backView = null;
  }
}
