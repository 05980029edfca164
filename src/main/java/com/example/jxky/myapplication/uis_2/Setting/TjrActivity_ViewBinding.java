/*
 * Connects TjrActivity to its layout. It looks up the title and referrer views by id and stores
 * them in the activity's fields. It also attaches debounced click listeners to the back link and
 * the confirm button, which call back() and tjr(). unbind() undoes all of this, and it can run
 * only once.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class TjrActivity_ViewBinding implements Unbinder {
  private TjrActivity target;

  private View view2131690352;

  private View view2131690246;

  @UiThread
  public TjrActivity_ViewBinding(TjrActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjrActivity_ViewBinding(final TjrActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not of the named type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_tjr = Utils.findRequiredViewAsType(source, R.id.et_tjr, "field 'et_tjr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_tjr, "method 'tjr'");
    view2131690246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tjr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TjrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tv_title = null;
    target.et_tjr = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131690246.setOnClickListener(null);
    view2131690246 = null;
  }
}
