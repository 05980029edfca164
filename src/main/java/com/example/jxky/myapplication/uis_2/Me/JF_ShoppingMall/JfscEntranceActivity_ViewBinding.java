/*
 * Connects a JfscEntranceActivity to its layout. The constructor fills the activity's view fields,
 * loads its two back-arrow drawables, and attaches debounced click listeners that call back(),
 * detail() and history(). The three clicked views are held in fields so that unbind() can remove
 * their listeners and clear them along with the activity's view fields.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.StickyScrollView;

public class JfscEntranceActivity_ViewBinding implements Unbinder {
  private JfscEntranceActivity target;

  private View view2131690352;

  private View view2131689949;

  private View view2131689950;

  @UiThread
  public JfscEntranceActivity_ViewBinding(JfscEntranceActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfscEntranceActivity_ViewBinding(final JfscEntranceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    // One lookup feeds both the tv_back field and the back click listener. castView checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.actionabr = Utils.findRequiredView(source, R.id.jfsc1_actionbar, "field 'actionabr'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.jfsc_tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_jfsc, "field 'recyclerview'", RecyclerView.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.jfsc_stickyscollview, "field 'scollview'", StickyScrollView.class);
    target.tv_my_jf = Utils.findRequiredViewAsType(source, R.id.tv_my_jf, "field 'tv_my_jf'", TextView.class);
    // This view and the history view are kept only as click targets so that unbind() can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_jf_detail, "method 'detail'");
    view2131689949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jf_historyh, "method 'history'");
    view2131689950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    // Both drawables are resolved through the source view's context and swapped on the back view
    // as the screen scrolls.
    Context context = source.getContext();
    target.scrolledBackIcon = ContextCompat.getDrawable(context, R.drawable.nav_fanhui);
    target.topBackIcon = ContextCompat.getDrawable(context, R.mipmap.tab_icon_return);
  }

  @Override
  @CallSuper
  public void unbind() {
    JfscEntranceActivity target = this.target;
    // The target is nulled right after this check, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_back = null;
    target.actionabr = null;
    target.tablayout = null;
    target.recyclerview = null;
    target.scollview = null;
    target.tv_my_jf = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131689949.setOnClickListener(null);
    view2131689949 = null;
    view2131689950.setOnClickListener(null);
    view2131689950 = null;
  }
}
