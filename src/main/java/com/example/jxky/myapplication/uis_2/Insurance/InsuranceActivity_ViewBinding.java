/*
 * Connects InsuranceActivity's annotated fields and click methods to views in a layout, and undoes
 * the link in unbind. The constructor looks up each view by ID through ButterKnife's Utils,
 * assigns it to the activity, and for the four clickable views installs a
 * DebouncingOnClickListener that calls showPow, insurance, goInsurance or back. Those clickable
 * views are also kept in this object's own fields so unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.example.jxky.myapplication.uis_2.Insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class InsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also serves as the flag that prevents a
   * second unbind.
   */
  private InsuranceActivity target;

  private View view2131689940;

  private View view2131689936;

  private View view2131689942;

  private View view2131690352;

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity target) {
    // The single-argument form uses the window's decor view as the root, so every ID is searched
    // in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceActivity_ViewBinding(final InsuranceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_owner_name = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'et_owner_name'", EditText.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_ID_number, "field 'et_id_number'", EditText.class);
    target.et_cp_number = Utils.findRequiredViewAsType(source, R.id.et_cp_number, "field 'et_cp_number'", EditText.class);
    // The description names both the field and the method, so a lookup error message points at
    // both users of this view.
    view = Utils.findRequiredView(source, R.id.tv_chose_abbreviation, "field 'tv_abbrviation' and method 'showPow'");
    target.tv_abbrviation = Utils.castView(view, R.id.tv_chose_abbreviation, "field 'tv_abbrviation'", TextView.class);
    view2131689940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPow();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_insurance_parent, "field 'parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_insurance_md, "field 'tv_insurance_md' and method 'insurance'");
    target.tv_insurance_md = Utils.castView(view, R.id.tv_insurance_md, "field 'tv_insurance_md'", TextView.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insurance();
      }
    });
    target.iv_insurance = Utils.findRequiredViewAsType(source, R.id.iv_insurance, "field 'iv_insurance'", ImageView.class);
    target.et_tjr = Utils.findRequiredViewAsType(source, R.id.et_insurance_tjr, "field 'et_tjr'", EditText.class);
    // The submit button only has a click method and no field, so only this binding object keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_insurance, "method 'goInsurance'");
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInsurance();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the views.
    target.tv_title = null;
    target.et_owner_name = null;
    target.et_id_number = null;
    target.et_cp_number = null;
    target.tv_abbrviation = null;
    target.parent = null;
    target.tv_insurance_md = null;
    target.iv_insurance = null;
    target.et_tjr = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
