/*
 * Fills an inflated layout with the version and notes taken from the arguments, and reports the
 * two buttons to a listener; the fragment itself downloads and closes nothing.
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
 * Update notice: shows the new version ("version" argument) and what it brings ("content"), with
 * a cancel and an update button reported to the VersionUpdateInterface set by setOnClick; the
 * caller dismisses it.
 */
public class VersionUpdateDialogFragment extends DialogFragment {

    /**
     * Lives only in this field, so it is lost if the system recreates the fragment; setOnClick
     * must then be called again.
     */
    private VersionUpdateInterface listener;
    private String version;
    private String content;

    public void setOnClick(VersionUpdateInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the frameless theme is applied before the window exists.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys leave these fields null; a null version then shows as the text "null"
            // after the prefix.
            version = bundle.getString("version");
            content = bundle.getString("content");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain all four ids used below, or findViewById returns null and the
        // first use throws.
        View view = inflater.inflate(R.layout.version_update_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_version_update_version)).setText("发现新版本 " + version);
        ((TextView) view.findViewById(R.id.tv_version_update_content)).setText(content);
        view.findViewById(R.id.tv_version_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, both buttons do nothing.
                    listener.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_version_update_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.update();
                }
            }
        });
        return view;
    }

    public interface VersionUpdateInterface {
        void cancel();

        void update();
    }
}
