/*
 * A lottery prompt dialog built entirely in code. It shows an image with a white caption over it
 * ("you won 1 lottery chance") and, below, two equally wide image buttons. The left button calls
 * Loooery.next and the right one Loooery.start; neither closes the dialog, so dismissal is left to
 * the listener. show is overridden to add the fragment with commitAllowingStateLoss, so it can
 * still be shown after the host has saved its state.
 */
package com.example.jxky.myapplication.View.DialogFragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class
LotteryDialogFragment extends DialogFragment{
    public Loooery listener;

    public void setLoooery(Loooery loooery) {
        listener = loooery;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is created. STYLE_NO_FRAME drops the default
        // frame and title and leaves the look to dialog_style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Context mContext = getActivity();
        LinearLayout parent = new LinearLayout(mContext);
        parent.setOrientation(LinearLayout.VERTICAL);
        FrameLayout f1 = new FrameLayout(mContext);
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.ottery3);
        f1.addView(iv);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        TextView tv = new TextView(mContext);
        tv.setTextColor(Color.WHITE);
        // The top padding of 150 pixels (not dp) pushes the centred caption down over the lower
        // part of the image.
        tv.setPadding(0, 150, 0, 0);
        tv.setLayoutParams(layoutParams);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        tv.setText("恭喜您获得1次抽奖机会");
        f1.addView(tv);
        LinearLayout ll = new LinearLayout(mContext);
        ll.setPadding(0, 40, 0, 0);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        // Zero width with weight 1 on each button splits the row's width in half between them; the
        // 7-pixel inner margins leave a 14-pixel gap.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);

        ImageView iv1 = new ImageView(mContext);
        lp1.setMargins(0,0,7,0);
        iv1.setImageResource(R.drawable.ottery2);
        iv1.setLayoutParams(lp1);

        ImageView iv2 = new ImageView(mContext);
        lp2.setMargins(7,0,0,0);
        iv2.setImageResource(R.drawable.ottery1);
        iv2.setLayoutParams(lp2);

        ll.addView(iv1);
        ll.addView(iv2);

        parent.addView(f1);
        parent.addView(ll);
        // The listener is read at tap time, so setLoooery may be called any time before the first
        // tap; tapping with no listener set throws a NullPointerException.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.next();
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.start();
            }
        });
        return parent;
    }

    public interface Loooery{
        void next();
        void start();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Reflectively constructs a separate support-library DialogFragment and sets two of its
        // private fields. Any exception is printed and swallowed, so the transaction below runs
        // either way.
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
        // Adds the fragment directly instead of calling super.show. commitAllowingStateLoss avoids
        // the IllegalStateException that commit throws after onSaveInstanceState, but the add can
        // be lost if state is later restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
