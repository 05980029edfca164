/*
 * The constructor does all the work: it sizes the pop-up to the whole screen, builds one row per
 * string of a string-array resource, and wires each row and the close view; getInstance supplies
 * the cancel-order title and reasons.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

/**
 * Full-screen dimmed sheet that lists the reasons for cancelling (or deleting) an order; a tapped
 * reason closes the sheet and is handed to the onClickCancleOrder set by setOnClickCancle.
 */
public class CancelOrderPop extends PopupWindow {

    /**
     * Read when a row is tapped, not when rows are built, so it may be set after construction.
     */
    private onClickCancleOrder listener;

    public interface onClickCancleOrder {
        void cancle(String reason);
    }

    /** A new sheet for each call. */
    public static CancelOrderPop getInstance(Context context) {
        return new CancelOrderPop(context, "请选择取消订单的原因", R.array.cancel_order_reasons);
    }

    /**
     * Protected and parameterised by title and array id so another sheet can reuse the same layout
     * with its own reasons.
     */
    protected CancelOrderPop(Context context, String title, int reasons) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_reason, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);
        // The translucent black fill dims what lies behind; being focusable lets the back key
        // close the sheet.
        setBackgroundDrawable(new ColorDrawable(0x3f000000));
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);

        ((TextView) view.findViewById(R.id.tv_reason_title)).setText(title);
        LinearLayout ll_reasons = view.findViewById(R.id.ll_reasons);
        for (final String reason : context.getResources().getStringArray(reasons)) {
            // Inflated against ll_reasons without attaching, so the row gets the container's
            // layout params, then added explicitly.
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_reason_item, ll_reasons, false);
            tv.setText(reason);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so a listener that opens another dialog does
                    // so once the sheet is already closing.
                    dismiss();
                    if (listener != null) {
                        listener.cancle(reason);
                    }
                }
            });
            ll_reasons.addView(tv);
        }
        view.findViewById(R.id.tv_reason_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickCancle(onClickCancleOrder listener) {
        this.listener = listener;
    }
}
