/*
 * Binds the map activity's single MapView field to the view with id baiduMap and sets no click
 * listeners, so unbind only has to clear that one field. Construction throws if the view is
 * missing or is not a MapView, and unbind throws if it is called a second time.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;

public class NewStoreMapActivity_ViewBinding implements Unbinder {
  private NewStoreMapActivity target;

  @UiThread
  public NewStoreMapActivity_ViewBinding(NewStoreMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreMapActivity_ViewBinding(NewStoreMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baiduMap, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoreMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
