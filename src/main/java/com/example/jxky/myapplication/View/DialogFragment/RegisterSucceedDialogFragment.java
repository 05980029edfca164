/*
 * A registration-success dialog whose whole content is a single image. Tapping it calls
 * Register.click, so setRegister must run first because the listener is not null-checked, and the
 * fragment does not dismiss itself. No style is set, so the dialog keeps the theme's default
 * DialogFragment frame.
 */
package com.example.jxky.myapplication.View.DialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.jxky.myapplication.R;

public class RegisterSucceedDialogFragment extends DialogFragment {
    Register listener;

    public void setRegister(Register register) {
        this.listener = register;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(R.drawable.regist);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click();
            }
        });
        return iv;
    }

    public interface Register{
        void click();
    }
}
