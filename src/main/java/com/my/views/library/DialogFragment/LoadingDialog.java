/*
 * Builds a loading dialog in code with no layout file: a vertical, centred column holding a
 * spinner above a fixed label, placed in a plain Dialog that the DialogFragment shows and
 * dismisses.
 */
package com.my.views.library.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog with a spinner and "加载中..." shown while a request or a route runs. */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Padding is 20dp turned into pixels and truncated; at density 2.0 that is 40px on every
        // side.
        int padding = (int) (getResources().getDisplayMetrics().density * 20);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(getActivity()));
        TextView text = new TextView(getActivity());
        text.setText("加载中...");
        content.addView(text);
        // The dialog is returned, not shown; showing and dismissing go through the fragment.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(content);
        return dialog;
    }
}
