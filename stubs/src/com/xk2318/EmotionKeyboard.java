package com.xk2318;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Stand-in for com.xk2318's EmotionKeyboard (not served here): the emoticon button shows the
 * emoticon panel in place of the soft keyboard, and a second tap brings the keyboard back; the
 * extend button does the same with the extend panel; a touch on the text field closes an open
 * panel and shows the keyboard; back closes an open panel first. The content view above keeps
 * its place.
 */
public class EmotionKeyboard {
    private final Activity activity;
    private final InputMethodManager inputManager;
    private View emotionView;
    private View extendView;
    private View contentView;
    private EditText editText;

    private EmotionKeyboard(Activity activity) {
        this.activity = activity;
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    public EmotionKeyboard setEmotionView(View view) {
        emotionView = view;
        return this;
    }

    public EmotionKeyboard setExtendView(View view) {
        extendView = view;
        return this;
    }

    public EmotionKeyboard bindToContent(View view) {
        contentView = view;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText text) {
        editText = text;
        editText.requestFocus();
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && hidePanels()) {
                    showSoftInput();
                }
                return false;
            }
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(emotionView, extendView);
            }
        });
        return this;
    }

    public EmotionKeyboard bindToExtendButton(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(extendView, emotionView);
            }
        });
        return this;
    }

    public EmotionKeyboard build() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hidePanels();
        return this;
    }

    /** Closes an open panel; true when one was open, so that back goes no further. */
    public boolean interceptBackPress() {
        return hidePanels();
    }

    private void toggle(View panel, View other) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
            showSoftInput();
        } else {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            other.setVisibility(View.GONE);
            panel.setVisibility(View.VISIBLE);
            contentView.requestLayout();
        }
    }

    private boolean hidePanels() {
        boolean open = emotionView.getVisibility() == View.VISIBLE || extendView.getVisibility() == View.VISIBLE;
        emotionView.setVisibility(View.GONE);
        extendView.setVisibility(View.GONE);
        return open;
    }

    private void showSoftInput() {
        editText.requestFocus();
        inputManager.showSoftInput(editText, 0);
    }
}
