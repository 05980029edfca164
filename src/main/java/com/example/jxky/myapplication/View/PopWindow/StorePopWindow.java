/*
 * A white bottom pop-up holding a non-cyclic wheel over the given strings; both buttons route to
 * onClick, which reports the wheel index only for the sure button and always dismisses.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

/**
 * Bottom pop-up of the store lists' sort and filter choices: a wheel over the given labels; the
 * confirm button hands the wheel's position to the OnWheelListener and closes the pop-up.
 */
public class StorePopWindow extends PopupWindow implements View.OnClickListener {

    private WheelView wv_store;
    /**
     * Optional; without it the sure button just closes the pop-up.
     */
    private OnWheelListener listener;

    public interface OnWheelListener {
        void onWheelPosition(int position);
    }

    public StorePopWindow(Context context, String[] data) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.store_pop_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);

        wv_store = view.findViewById(R.id.wv_store);
        wv_store.setViewAdapter(new ArrayWheelAdapter<>(context, data));
        wv_store.setCyclic(false);
        // Each new pop-up starts on the first label, index 0.
        wv_store.setCurrentItem(0);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    public void setListener(OnWheelListener listener) {
        this.listener = listener;
    }

    /**
     * Anchored to the bottom of the window that holds parent, with no offset.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure && listener != null) {
            // The index matches the data array passed in: with data {"distance", "rating"}, a
            // wheel left on the second item reports 1.
            listener.onWheelPosition(wv_store.getCurrentItem());
        }
        // Runs for both buttons, so cancel closes without reporting.
        dismiss();
    }
}
