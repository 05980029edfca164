/*
 * Connects ChatActivity's annotated fields and click methods to the views in its layout, and
 * undoes that on unbind. The constructor finds each view by id under a root view, casts it to the
 * field's type, and attaches debounced listeners that call right, back and open. It keeps the
 * three clickable views so unbind can detach their listeners after clearing the activity's fields.
 */
package com.example.jxky.myapplication.uis_2.IM;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the binding as already used up.
   */
  private ChatActivity target;

  /**
   * The three views with click listeners, kept only so unbind can detach them.
   */
  private View view2131690354;
  private View view2131690352;
  private View view2131690909;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first, as
    // ChatActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
    // another type, so layout mismatches show up at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_chat, "field 'recy'", RecyclerView.class);
    target.extendButton = Utils.findRequiredViewAsType(source, R.id.img_reply_layout_add, "field 'extendButton'", ImageView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.img_reply_layout_emotion, "field 'emotionButton'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edittext'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.extendView = Utils.findRequiredViewAsType(source, R.id.extend_layout, "field 'extendView'", FrameLayout.class);
    target.emotionView = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionView'", FrameLayout.class);
    target.rgTipPoints = Utils.findRequiredViewAsType(source, R.id.rg_reply_layout, "field 'rgTipPoints'", RadioGroup.class);
    // The right action-bar text is both a field and a click target, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tv_right' and method 'right'");
    target.tv_right = Utils.castView(view, R.id.tv_actionbar_right, "field 'tv_right'", TextView.class);
    view2131690354 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap runs
    // right() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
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
    view = Utils.findRequiredView(source, R.id.btn_replay_layout_pic, "method 'open'");
    view2131690909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recy = null;
    target.extendButton = null;
    target.emotionButton = null;
    target.edittext = null;
    target.btnSend = null;
    target.extendView = null;
    target.emotionView = null;
    target.rgTipPoints = null;
    target.tv_right = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    view2131690354.setOnClickListener(null);
    view2131690354 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131690909.setOnClickListener(null);
    view2131690909 = null;
  }
}
