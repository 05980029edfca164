/*
 * A single white text view built in code forms the whole dialog, shown in the frameless
 * dialog_style theme.
 */
package com.example.jxky.myapplication.View.DialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

/**
 * A plain trial dialog that MainActivity.click shows; a tap on it closes it.
 */
public class TestDialogFragment extends DialogFragment {

    /**
     * A factory with no arguments; the fragment reads none.
     */
    public static TestDialogFragment newInstance() {
        return new TestDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog window is made.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView tv = new TextView(getContext());
        tv.setBackgroundColor(0xFFFFFFFF);
        tv.setTextColor(0xFF303030);
        tv.setGravity(Gravity.CENTER);
        // 48 px of padding on every side, in raw pixels rather than dp; the colours give dark grey
        // text on opaque white.
        tv.setPadding(48, 48, 48, 48);
        tv.setText("Test");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return tv;
    }
}
