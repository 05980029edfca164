/*
 * Binds a GodsXqActivity's view fields to widgets found by id in a view tree and loads two
 * drawables into it, following ButterKnife's Unbinder contract. All lookups happen once, in the
 * constructor. unbind then nulls the view fields. It works only once: a second call throws.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class GodsXqActivity_ViewBinding implements Unbinder {
  private GodsXqActivity target;

  @UiThread
  public GodsXqActivity_ViewBinding(GodsXqActivity target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GodsXqActivity_ViewBinding(GodsXqActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.xq_tab, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.xq_vp, "field 'vp'", ViewPager.class);
    target.rg_footer = Utils.findRequiredViewAsType(source, R.id.rg_xq_footer, "field 'rg_footer'", RadioGroup.class);
    target.rb_sc = Utils.findRequiredViewAsType(source, R.id.rb_xq_sc, "field 'rb_sc'", RadioButton.class);
    target.rb_dh = Utils.findRequiredViewAsType(source, R.id.rb_xq_dh, "field 'rb_dh'", RadioButton.class);
    target.rb_put = Utils.findRequiredViewAsType(source, R.id.rb_put_gouwuche, "field 'rb_put'", RadioButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.xq_toolbar, "field 'toolbar'", Toolbar.class);
    // parent stays a plain View, so no type check is made for it.
    target.parent = Utils.findRequiredView(source, R.id.xp_parent, "field 'parent'");

    // The drawables are resolved with the source view's context, so they follow that context's
    // theme and resources.
    Context context = source.getContext();
    target.dsc1 = ContextCompat.getDrawable(context, R.drawable.tabbar_icon_sc1);
    target.dsc2 = ContextCompat.getDrawable(context, R.drawable.tabbar_icon_sc2);
  }

  @Override
  @CallSuper
  public void unbind() {
    GodsXqActivity target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp = null;
    target.rg_footer = null;
    target.rb_sc = null;
    target.rb_dh = null;
    target.rb_put = null;
    target.toolbar = null;
    // dsc1 and dsc2 are not cleared, so the activity keeps its drawable references after
    // unbinding.
    target.parent = null;
  }
}
