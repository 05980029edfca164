/*
 * Binds the repair-shop screen's views and click handlers from a view tree and releases them on
 * unbind. Each clickable view is found by id, stored on the activity when it has a field there,
 * kept in a view2131... field here, and given a listener that calls the matching activity method.
 * The three views without handlers are only stored on the activity. unbind nulls the activity's
 * view fields, detaches each kept listener, and may run only once.
 */
package com.example.jxky.myapplication.uis_1.FastTrack.Upkeep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class BoundXlcActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private BoundXlcActivity target;

  private View view2131689718;

  private View view2131689723;

  private View view2131689719;

  private View view2131689724;

  private View view2131689721;

  private View view2131690352;

  @UiThread
  public BoundXlcActivity_ViewBinding(BoundXlcActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's layout;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundXlcActivity_ViewBinding(final BoundXlcActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here with the field named, so a layout mismatch shows
    // at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    // This view is both stored as tv_select and wired to select, so the description names both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'select'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view2131689718 = view;
    // DebouncingOnClickListener drops further clicks until a reset posted after the first has run,
    // so a fast double tap opens the shop picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    // next and skip are separate views, but both handlers lead to the activity's pay().
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'next'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_tech, "field 'tv_select_tech' and method 'select_tech'");
    target.tv_select_tech = Utils.castView(view, R.id.tv_select_tech, "field 'tv_select_tech'", TextView.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_tech();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'skip'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jc, "field 'tv_jc' and method 'jc'");
    target.tv_jc = Utils.castView(view, R.id.tv_jc, "field 'tv_jc'", TextView.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jc();
      }
    });
    // These views have no click handler, so no reference is kept here for unbind.
    target.et_check_cp_number = Utils.findRequiredViewAsType(source, R.id.et_check_cp_number, "field 'et_check_cp_number'", EditText.class);
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'll_car'", LinearLayout.class);
    // The back view has no field on the activity; only this class keeps it, to clear its listener.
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
    // Reading the target into a local and nulling the field first makes the check reject any
    // second call.
    BoundXlcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_select = null;
    target.tv_next = null;
    target.tv_select_tech = null;
    target.tv_skip = null;
    target.tv_jc = null;
    target.et_check_cp_number = null;
    target.ll_total = null;
    target.ll_car = null;

    // Clearing each listener drops the anonymous classes that hold the activity.
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
