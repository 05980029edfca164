/*
 * A red-packet dialog inflated from red_packer_dialog. It first shows an open button; tapping it
 * hides that button and reveals a panel with the amount and ok and no buttons. The amount comes
 * from the "price" argument read in onCreate, so it must be supplied through setArguments before
 * the fragment is created. The ok and no taps only call OpenListener; the fragment never dismisses
 * itself.
 */
package com.example.jxky.myapplication.View.DialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

public class RedPackerDialogFragment extends DialogFragment{


    OpenListener listener;
    public void setOpenListener(OpenListener register) {
        this.listener = register;
    }
    private String price;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
        // getArguments returns null when no Bundle was set, and price then stays null.
        Bundle bundle = this.getArguments();
        if(bundle!=null){
            price = bundle.getString("price");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, layout attributes on the layout's root element are not applied; the
        // dialog window sizes the view instead.
        View view = inflater.inflate(R.layout.red_packer_dialog,null);
        // The window's enter and exit use the dialog_scale animation; the null check guards
        // against a dialog without a window.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_scale);
        }
        final ImageView iv_open = (ImageView) view.findViewById(R.id.iv_open_red_packer);
        ImageView iv_ok = (ImageView) view.findViewById(R.id.iv_ok);
        ImageView iv_no = (ImageView) view.findViewById(R.id.iv_no);
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_red_packer);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_red_packer_price);
        // Wraps the amount in big so it reads larger than the trailing currency unit; for example,
        // price "50" shows a large 50 followed by 元.
        tv_price.setText(Html.fromHtml("<font><big>"+ price + "</big></font>元"));
        // A one-way reveal: nothing in this fragment hides the panel or shows the open button
        // again.
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.setVisibility(View.VISIBLE);
                iv_open.setVisibility(View.GONE);
            }
        });
        iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ok();
            }
        });
        iv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.no();
            }
        });
        return view;
    }

    public interface OpenListener{
        void ok();
        void no();
    }
}
