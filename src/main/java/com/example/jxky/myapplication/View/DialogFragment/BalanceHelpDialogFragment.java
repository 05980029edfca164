/*
 * Builds its whole layout in code: a white vertical column holding a centred title, a scrolling
 * view of the rule rendered from HTML, and a full-width button that dismisses the dialog.
 */
package com.example.jxky.myapplication.View.DialogFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

/**
 * Help dialog of the balance screen: shows the "rule" argument (the server's balance rule, HTML)
 * under a title, with a button that closes it.
 */
public class BalanceHelpDialogFragment extends DialogFragment {

    private String rule;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog window exists, so the frameless theme takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read once here; with no arguments, rule stays null.
            rule = bundle.getString("rule");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout parent = new LinearLayout(getContext());
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setBackgroundColor(Color.WHITE);
        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv_title = new TextView(getContext());
        tv_title.setText("余额说明");
        tv_title.setTextColor(Color.BLACK);
        tv_title.setTextSize(16);
        tv_title.setGravity(Gravity.CENTER);
        // Padding values here and below are raw pixels, not dp.
        tv_title.setPadding(20, 30, 20, 20);
        parent.addView(tv_title);

        ScrollView scrollView = new ScrollView(getContext());
        TextView tv_rule = new TextView(getContext());
        tv_rule.setTextColor(Color.DKGRAY);
        tv_rule.setPadding(30, 0, 30, 20);
        // A null or empty rule shows nothing instead of being passed to Html.fromHtml; tags such
        // as <br> in the rule become line breaks and styling.
        tv_rule.setText(TextUtils.isEmpty(rule) ? "" : Html.fromHtml(rule));
        scrollView.addView(tv_rule);
        // The weight makes the scroll view the part of the column that grows or shrinks, so the
        // title and button keep their own heights and a long rule scrolls.
        parent.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView tv_sure = new TextView(getContext());
        tv_sure.setText("知道了");
        tv_sure.setTextColor(Color.WHITE);
        tv_sure.setBackgroundColor(Color.parseColor("#F93214"));
        tv_sure.setGravity(Gravity.CENTER);
        tv_sure.setPadding(0, 24, 0, 24);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog directly; no listener is involved.
                dismiss();
            }
        });
        parent.addView(tv_sure);
        return parent;
    }
}
