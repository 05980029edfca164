/*
 * Looks up the title TextView and the ListView of an outer row by id and stores them in a
 * ViewHolder1; unbind clears both fields, and it may run only once per binding.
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

public class NewPingAnTcAdpater$ViewHolder1_ViewBinding implements Unbinder {
  private NewPingAnTcAdpater.ViewHolder1 target;

  @UiThread
  public NewPingAnTcAdpater$ViewHolder1_ViewBinding(NewPingAnTcAdpater.ViewHolder1 target,
      View source) {
    this.target = target;

    // Ids tv1 and tv2 are set by CreatView on generated views, so a row not made by CreatView
    // fails here.
    target.tv_jftc_title = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv_jftc_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPingAnTcAdpater.ViewHolder1 target = this.target;
    // target is set to null before the fields are cleared, so any second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jftc_title = null;
    target.listView = null;
  }
}
