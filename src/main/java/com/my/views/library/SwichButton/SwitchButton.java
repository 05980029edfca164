package com.my.views.library.SwichButton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/** An on/off switch (pay with the balance or not). */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so the XML attributes reach
     * SwitchCompat.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
