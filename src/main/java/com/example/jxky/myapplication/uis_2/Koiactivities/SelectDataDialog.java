package com.example.jxky.myapplication.uis_2.Koiactivities;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog that shows the given view in the given style; a width or height above 0 sets
 * its size, 0 leaves it to the view.
 */
public class SelectDataDialog extends Dialog {

    public SelectDataDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Only values above 0 are applied, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be
        // passed through.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        // The changed params take effect only once set back on the window.
        window.setAttributes(params);
    }
}
