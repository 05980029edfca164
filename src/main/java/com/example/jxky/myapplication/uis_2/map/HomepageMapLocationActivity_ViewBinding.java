/*
 * Butter Knife binding for HomepageMapLocationActivity. Construction finds R.id.bmapView in the
 * window's decor view, or in a given root, and stores it in mMapView, failing when it is absent.
 * unbind clears both that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.jxky.myapplication.uis_2.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;

public class HomepageMapLocationActivity_ViewBinding implements Unbinder {
  private HomepageMapLocationActivity target;

  @UiThread
  public HomepageMapLocationActivity_ViewBinding(HomepageMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageMapLocationActivity_ViewBinding(HomepageMapLocationActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageMapLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
