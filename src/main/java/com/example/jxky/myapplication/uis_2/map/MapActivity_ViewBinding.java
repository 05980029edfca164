/*
 * Fills MapActivity's fields in the constructor and nulls them again in unbind, which can run only
 * once per binding. The back view reference is kept only so unbind can detach its listener.
 */
package com.example.jxky.myapplication.uis_2.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;

/**
 * Binds MapActivity's map view and title; the title bar's back arrow calls bcak().
 */
public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View viewtv_actionbar_back;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The decor view is used as the root to search, so MapActivity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Takes the view with id baiduMap; a missing id or a view that is not a MapView fails here
    // with the field's name.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.baiduMap, "field 'mapView'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'bcak'");
    viewtv_actionbar_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bcak();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_title = null;
    viewtv_actionbar_back.setOnClickListener(null);
    viewtv_actionbar_back = null;
  }
}
