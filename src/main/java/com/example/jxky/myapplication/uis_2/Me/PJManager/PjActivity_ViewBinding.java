/*
 * Wires PjActivity to its layout: it finds the list and title views, attaches a click listener
 * that calls back, and loads the empty-state drawable from the view's context. unbind clears the
 * two view fields and the back listener, and throws if called twice. emptyDrawable is left set.
 */
package com.example.jxky.myapplication.uis_2.Me.PJManager;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

public class PjActivity_ViewBinding implements Unbinder {
  private PjActivity target;

  private View backView;

  @UiThread
  public PjActivity_ViewBinding(PjActivity target) {
    // Searches the ids in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjActivity_ViewBinding(final PjActivity target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recy_pj, "field 'recyview'", PullToRefreshRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so back is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    Context context = source.getContext();
    // The drawable is resolved through ContextCompat from the source view's context and stored in
    // the field that getEmtpyView uses.
    target.emptyDrawable = ContextCompat.getDrawable(context, R.mipmap.my_img_fooj);
  }

  @Override
  @CallSuper
  public void unbind() {
    PjActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.tv_title = null;

    // The listener is removed so the back view no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
