/*
 * Binds WXPayEntryActivity's text, radio, layout and countdown-timer fields to views under the
 * window's decor view or a given root, and routes three clicks to the activity's pay, Pay and back
 * methods. Each lookup is required, so a missing id fails during construction rather than later on
 * use. unbind may run once and reverses everything: the fields are nulled and the three listeners
 * detached.
 */
package com.example.jxky.myapplication.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.CountDownTimerView;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View view2131690856;

  private View view2131690845;

  private View view2131690352;

  /**
   * The decor view serves as the search root, so the activity's content view must already be set
   * when this constructor runs.
   */
  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tv_cash'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg'", RadioGroup.class);
    target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
    target.rl_pay1 = Utils.findRequiredViewAsType(source, R.id.rl_pay1, "field 'rl_pay1'", RelativeLayout.class);
    target.rl_pay2 = Utils.findRequiredViewAsType(source, R.id.rl_pay2, "field 'rl_pay2'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.rg_pay_type = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rg_pay_type'", RadioGroup.class);
    target.rb_yezf = Utils.findRequiredViewAsType(source, R.id.rb_yezf, "field 'rb_yezf'", RadioButton.class);
    target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rb_alipay'", RadioButton.class);
    target.rb_wechat_pay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rb_wechat_pay'", RadioButton.class);
    target.rb_ylzf = Utils.findRequiredViewAsType(source, R.id.rb_ylzf, "field 'rb_ylzf'", RadioButton.class);
    // tv_pay is both a field and a click target, so one lookup serves the cast, the stored view
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view2131690856 = view;
    // DebouncingOnClickListener ignores clicks arriving right after one was handled, so a quick
    // double tap calls pay() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", CountDownTimerView.class);
    // btn_pay is bound only for its click, so no target field is set; its handler Pay differs from
    // tv_pay's pay only by letter case.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'Pay'");
    view2131690845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pay();
      }
    });
    // The back label is likewise click-only, with no target field.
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
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the IllegalStateException
    // above instead of running again.
    this.target = null;

    target.tv_title = null;
    target.tv_cash = null;
    target.rg = null;
    target.rb_zfb = null;
    target.rl_pay1 = null;
    target.rl_pay2 = null;
    target.tv_price = null;
    target.rg_pay_type = null;
    target.rb_yezf = null;
    target.rb_alipay = null;
    target.rb_wechat_pay = null;
    target.rb_ylzf = null;
    target.tv_pay = null;
    target.timer = null;

    // Listeners are removed through the kept view references, since the matching target fields
    // were already set to null above.
    view2131690856.setOnClickListener(null);
    view2131690856 = null;
    view2131690845.setOnClickListener(null);
    view2131690845 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
