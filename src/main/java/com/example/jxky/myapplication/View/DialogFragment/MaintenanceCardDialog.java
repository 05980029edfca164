/*
 * A card-activation dialog built in code. A background panel holds a right-aligned caption asking
 * for the card code and, pinned to its bottom centre, an input row with a masked code field and an
 * activate button. A close image sits below the panel. Tapping activate passes the field's current
 * text to ClickYZ.yz without closing the dialog, while tapping the close image dismisses it. show
 * adds the fragment in its own transaction with commitAllowingStateLoss, so it works after the
 * host has saved its state.
 */
package com.example.jxky.myapplication.View.DialogFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.my.views.library.DpPXUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class MaintenanceCardDialog extends DialogFragment{
    private ClickYZ listener;
    public void setClickYZ(ClickYZ clickYZ) {
        this.listener = clickYZ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog exists so STYLE_NO_FRAME and dialog_style take effect, which
        // removes the default frame and title.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearLayout parent = new LinearLayout(getActivity());
        parent.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = new FrameLayout(getActivity());
        //frameLayout
        frameLayout.setBackground(getResources().getDrawable(R.drawable.byk_bg_jh));
        //设置底部padding
        frameLayout.setPadding(0,0,0,60);
        // Full width with end gravity puts the caption at the right edge; padding of 100 px on top
        // and 130 px on the right moves it down and in from the corner.
        TextView tv3 = new TextView(getActivity());
        tv3.setText("请输入卡密即可成功激活");
        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        tv3.setLayoutParams(lp3);
        tv3.setGravity(Gravity.END);
        tv3.setPadding(0,100,130,0);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tv3.setTextColor(Color.WHITE);

        //线性布局
        int h = DpPXUtil.dip2px(getActivity(), 40);
        // The input row is 40dp high (converted to pixels just above) and anchored at the panel's
        // bottom centre, where the panel's 60 px bottom padding lifts it off the edge.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.textview_border8));
        FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,h,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(lp4);
        //edittext
        int w = DpPXUtil.dip2px(getActivity(), 240);

        EditText editText = new EditText(getContext());
        // Fixed width of 240dp in pixels; the row wraps its content, so the row's width is this
        // width plus the button's.
        editText.setWidth(w);
        editText.setPadding(10,0,0,0);
        // Caps input at 12 characters; longer typed or pasted text is cut to fit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        editText.setSingleLine(true);
        editText.setEllipsize(TextUtils.TruncateAt.END);
        // Removing the background drops the default underline, so only the row's border drawable
        // frames the field.
        editText.setBackground(null);
        editText.setHint(getString(R.string.hint18));
        // Shows the code as dots on screen, while getText still returns the real characters.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //激活textview
        TextView tv_activates = new TextView(getContext());
        tv_activates.setText("激活");
        tv_activates.setTextColor(Color.WHITE);
        tv_activates.setGravity(Gravity.CENTER);
        //激活按钮背景
        tv_activates.setBackground(getResources().getDrawable(R.drawable.byk_buttom_jh));

        linearLayout.addView(editText);
        linearLayout.addView(tv_activates);

        frameLayout.addView(tv3);
        frameLayout.addView(linearLayout);


        ImageView iv = new ImageView(getContext());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 30 px top margin separates the close image from the panel above it.
        lp2.setMargins(0,30,0,0);
        iv.setLayoutParams(lp2);
        iv.setImageResource(R.drawable.activity_gc_del);

        parent.addView(frameLayout);
        parent.addView(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The field is read at tap time, so the listener gets whatever is typed then, possibly an
        // empty string. setClickYZ must have been called first because the listener is not
        // null-checked.
        tv_activates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.yz(editText.getText().toString());
            }
        });
        return parent;
    }

    public interface ClickYZ{
        void yz(String s);
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        // As in LotteryDialogFragment, the reflective block works on a separate new instance and
        // any exception is only printed, so the transaction below always runs.
        try {
            Class c = Class.forName("android.support.v4.app.DialogFragment");
            Constructor con = c.getConstructor();
            Object obj = con.newInstance();
            Field dismissed = c.getDeclaredField(" mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(obj,false);
            Field shownByMe = c.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(obj,false);
        } catch (Exception e){
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
