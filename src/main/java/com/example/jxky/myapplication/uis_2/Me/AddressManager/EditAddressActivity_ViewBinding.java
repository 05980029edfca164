/*
 * Connects EditAddressActivity's annotated fields to views under a root view. It routes clicks on
 * the region label, the back button and the save button to loaction, back and Save_Address. unbind
 * later clears those fields and listeners, and it may run only once.
 */
package com.example.jxky.myapplication.uis_2.Me.AddressManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Each clicked view is stored so that unbind can remove its listener.
   */
  private View view2131689817;

  private View view2131690352;

  private View view2131689819;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong view type, and the error
    // names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_eddress_name = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'et_eddress_name'", EditText.class);
    target.et_detailed_address = Utils.findRequiredViewAsType(source, R.id.et_detailed_Address, "field 'et_detailed_address'", EditText.class);
    target.et_address_phone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'et_address_phone'", EditText.class);
    // This view serves as both a bound field and a click target, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_address_location, "field 'tv_address_loacation' and method 'loaction'");
    target.tv_address_loacation = Utils.castView(view, R.id.tv_address_location, "field 'tv_address_loacation'", TextView.class);
    view2131689817 = view;
    // A debouncing listener ignores repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'Save_Address'");
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Save_Address();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_eddress_name = null;
    target.et_detailed_address = null;
    target.et_address_phone = null;
    target.tv_address_loacation = null;

    // Removing the listeners stops the views from keeping references to the activity.
    view2131689817.setOnClickListener(null);
    view2131689817 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
  }
}
