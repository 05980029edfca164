/*
 * A one-button variant of the confirm dialog: it inflates its own layout, sets the title from the
 * arguments and passes a tap on the button to the listener.
 */
package com.example.jxky.myapplication.View.DialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

/**
 * Notice dialog: shows the "title" argument with one sure button, reported to the
 * CustAlterDialgoInterface set by setOnClick; the caller dismisses it.
 */
public class NoticeDialogFragment extends DialogFragment {

    /**
     * Not kept in the arguments, so a fragment the system rebuilds has no listener until
     * setOnClick is called again.
     */
    private CustAlterDialgoInterface listener;
    private String title;

    public void setOnClick(CustAlterDialgoInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the window exists, for the frameless theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_dialog_fragment, container, false);
        ((TextView) view.findViewById(R.id.tv_notice_title)).setText(title);
        view.findViewById(R.id.tv_notice_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, the tap does nothing and the dialog stays open.
                    listener.sure();
                }
            }
        });
        return view;
    }

    public interface CustAlterDialgoInterface {
        void sure();
    }
}
