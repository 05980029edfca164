/*
 * Finds the service RecyclerView in the fragment's root view and stores it in recyclerView. unbind
 * nulls that field so the fragment no longer holds the view, and it throws if called a second
 * time.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.jxky.myapplication.R;

/**
 * Binds the service list of StoreServiceFragment.
 */
public class StoreServiceFragment_ViewBinding implements Unbinder {
  private StoreServiceFragment target;

  @UiThread
  public StoreServiceFragment_ViewBinding(final StoreServiceFragment target, View source) {
    this.target = target;

    // Throws if recy_service is absent from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_service, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
