/*
 * Looks up the list view in the fragment's root view and stores it in recyclerView. unbind nulls
 * the field and refuses a second call.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.jxky.myapplication.R;
import com.my.views.library.ListView.MyListView;

/**
 * Binds the offline-service list of OfflineFragment.
 */
public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  @UiThread
  public OfflineFragment_ViewBinding(final OfflineFragment target, View source) {
    this.target = target;

    // Throws if lv_safeness is absent from source or is not a MyListView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_safeness, "field 'recyclerView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
