/*
 * Binds ViewHolder1's title TextView and embedded ListView to the views with ids tv1 and tv2
 * inside an outer row, and clears both on unbind. Both lookups are required, so a row without
 * either id fails in the constructor.
 */
package com.example.jxky.myapplication.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class PingAnTcAdpater$ViewHolder1_ViewBinding implements Unbinder {
  private PingAnTcAdpater.ViewHolder1 target;

  @UiThread
  public PingAnTcAdpater$ViewHolder1_ViewBinding(PingAnTcAdpater.ViewHolder1 target,
      View source) {
    this.target = target;

    target.tv_jftc_title = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv_jftc_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingAnTcAdpater.ViewHolder1 target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jftc_title = null;
    target.listView = null;
  }
}
