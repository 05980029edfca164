package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for com.bigkoo.pickerview's OnTimeSelectListener (not served here): the picked date. */
public interface OnTimeSelectListener {
    /** v is the confirm button that was tapped. */
    void onTimeSelect(Date date, View v);
}
