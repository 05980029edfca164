/*
 * Keeps at most one checked button among the CompoundButton children of a flex layout. It listens
 * to each child's check changes and unchecks the rest. check() is the single path for user taps,
 * buttons added already checked and clearCheck, and it tells the group's listener each time.
 */
package com.my.views.library.FlexRadioGroupPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.flexbox.FlexboxLayout;

/**
 * A radio group whose buttons flow left to right and wrap onto new lines (tags, specs), as in a
 * FlexboxLayout. One button is checked at a time; the listener gets the checked button's id, or -1
 * after clearCheck.
 */
public class FlexRadioGroup extends FlexboxLayout {
    /**
     * True while check() unchecks the other buttons, so callbacks fired by those setChecked(false)
     * calls are ignored.
     */
    private boolean mChanging;
    private OnCheckedChangeListener mListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only a button turning on picks the new checked id; turning off does nothing here.
            if (mChanging || !isChecked) {
                return;
            }
            check(button.getId());
        }
    };

    public FlexRadioGroup(Context context) {
        super(context);
    }

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void clearCheck() {
        check(-1);
    }

    /**
     * Unchecks every CompoundButton child whose id differs from id, so -1 unchecks all buttons not
     * using -1 as an id. The listener is told even when id was already checked.
     */
    private void check(int id) {
        mChanging = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && child.getId() != id) {
                ((CompoundButton) child).setChecked(false);
            }
        }
        mChanging = false;
        if (mListener != null) {
            mListener.onCheckedChanged(id);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            // Replaces any check listener the button already had.
            button.setOnCheckedChangeListener(childListener);
            // A button added already checked becomes the group's choice and unchecks the ones
            // before it, so the last checked child added wins.
            if (button.isChecked()) {
                check(button.getId());
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int checkedId);
    }
}
