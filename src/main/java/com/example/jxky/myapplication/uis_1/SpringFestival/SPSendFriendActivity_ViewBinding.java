/*
 * Binds the order form's rows, inputs and labels into the activity's fields. It wires four clicks:
 * shop and technician selection go to xlc() and js(), and the next and back controls go to next()
 * and back(). Lookups start from the decor view unless a root is given. unbind() clears every
 * field and listener and may run only once.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class SPSendFriendActivity_ViewBinding implements Unbinder {
  private SPSendFriendActivity target;

  /**
   * Kept for unbind(); the same view is also the activity's tv_sele_xlc field.
   */
  private View xlcView;

  private View technicianView;

  private View nextView;

  private View backView;

  @UiThread
  public SPSendFriendActivity_ViewBinding(SPSendFriendActivity target) {
    // The content view must already be set, since the decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPSendFriendActivity_ViewBinding(final SPSendFriendActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.rl_friend = Utils.findRequiredViewAsType(source, R.id.rl_friend, "field 'rl_friend'", RelativeLayout.class);
    target.rl_xlc = Utils.findRequiredViewAsType(source, R.id.rl_xlc, "field 'rl_xlc'", RelativeLayout.class);
    target.rl_js = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rl_js'", RelativeLayout.class);
    target.et_friend_mobile = Utils.findRequiredViewAsType(source, R.id.et_friend_mobile, "field 'et_friend_mobile'", EditText.class);
    View view;
    // One lookup serves both the tv_sele_xlc field and the xlc() click handler, and is cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_sele_xlc2, "field 'tv_sele_xlc' and method 'xlc'");
    target.tv_sele_xlc = Utils.castView(view, R.id.tv_sele_xlc2, "field 'tv_sele_xlc'", TextView.class);
    xlcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xlc();
      }
    });
    // The technician row's view is both the tv_sele_technician field and the trigger for js().
    view = Utils.findRequiredView(source, R.id.tv_sele_technician2, "field 'tv_sele_technician' and method 'js'");
    target.tv_sele_technician = Utils.castView(view, R.id.tv_sele_technician2, "field 'tv_sele_technician'", TextView.class);
    technicianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.js();
      }
    });
    // These label and input views take no clicks, so they are only looked up and cast.
    target.tv_friend_mobile = Utils.findRequiredViewAsType(source, R.id.tv_friend_mobile, "field 'tv_friend_mobile'", TextView.class);
    target.tv_sele_xlc1 = Utils.findRequiredViewAsType(source, R.id.tv_sele_xlc1, "field 'tv_sele_xlc1'", TextView.class);
    target.tv_sele_technician1 = Utils.findRequiredViewAsType(source, R.id.tv_sele_technician1, "field 'tv_sele_technician1'", TextView.class);
    target.tv_sele_car_num1 = Utils.findRequiredViewAsType(source, R.id.tv_sele_car_num1, "field 'tv_sele_car_num1'", TextView.class);
    target.ed_sele_car_num2 = Utils.findRequiredViewAsType(source, R.id.ed_sele_car_num2, "field 'ed_sele_car_num2'", EditText.class);
    // The next control has no field on the activity; only its click, which submits the order, is
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    // Clicks on the action-bar back view are routed to the activity's back() method.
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
    // Clearing target first makes a second unbind() throw instead of running again.
    SPSendFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_friend = null;
    target.rl_xlc = null;
    target.rl_js = null;
    target.et_friend_mobile = null;
    target.tv_sele_xlc = null;
    target.tv_sele_technician = null;
    target.tv_friend_mobile = null;
    target.tv_sele_xlc1 = null;
    target.tv_sele_technician1 = null;
    target.tv_sele_car_num1 = null;
    target.ed_sele_car_num2 = null;

    // Each listener captures the activity, so all four are removed to drop those references.
    xlcView.setOnClickListener(null);
    xlcView = null;
    technicianView.setOnClickListener(null);
    technicianView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
