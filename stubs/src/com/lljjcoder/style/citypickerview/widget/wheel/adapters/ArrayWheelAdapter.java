package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;

/** Stand-in for com.lljjcoder's ArrayWheelAdapter (not served here): the items of a WheelView. */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // An index out of range throws here. com.lljjcoder's adapter returns null instead.
        return String.valueOf(items[index]);
    }
}
