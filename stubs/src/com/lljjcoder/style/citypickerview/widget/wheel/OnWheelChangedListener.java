package com.lljjcoder.style.citypickerview.widget.wheel;

/** Stand-in for com.lljjcoder's OnWheelChangedListener (not served here): a wheel moved to another item. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
