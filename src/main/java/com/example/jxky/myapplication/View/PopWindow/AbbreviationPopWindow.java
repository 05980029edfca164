/*
 * Shows a full-width pop-up with a grid of 34 single-character entries under a centered header
 * row, and hands the tapped entry to a registered listener. The constructor builds the window,
 * then initRecy fills a RecyclerView through a CommonAdapter wrapped in a HeaderAndFooterWrapper.
 * A tap reports the entry and dismisses the window.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.HeaderAndFooterWrapper;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;

import java.util.Arrays;
import java.util.List;

public class AbbreviationPopWindow extends PopupWindow {

    /**
     * Must be set through setListener before any entry is tapped, because the click handler calls
     * it with no null check.
     */
    public onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * The array order is the grid order. With 8 columns the 34 entries fill four full rows and
     * then a fifth row of 2.
     */
    private String[] provinces = new String[]{"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘"
            , "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙"
            , "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼", "台", "港", "澳"};

    public AbbreviationPopWindow(Context context) {
        initPop(context);
    }

    /**
     * Focusable and outside-touchable together let a tap outside the content close the window.
     */
    private void initPop(Context context) {
        RecyclerView view = new RecyclerView(context);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 设置可触
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);
        initRecy(context, view);
    }

    private void initRecy(Context context, RecyclerView recy) {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_bottom);
        recy.setLayoutAnimation(animation);
        recy.setPadding(10, 0, 0, 10);
        recy.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Eight cells per row. See the provinces note for how the entries fall into rows.
        recy.setLayoutManager(new GridLayoutManager(context, 8));

        // A fixed-size list view over provinces, so the adapter and the click handler index
        // entries in the same order.
        final List<String> dataList = Arrays.asList(provinces);

        // One drawable instance becomes the background of every cell, so changing it restyles all
        // cells at once.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(1, Color.GRAY);
        drawable.setCornerRadius(6.0f);


        CommonAdapter<String> adapter = new CommonAdapter<String>(context, R.layout.tag_tv_itme, dataList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                TextView tv = holder.getView(R.id.tv_tag_item);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(5, 10, 5, 5);
                tv.setLayoutParams(params);

                tv.setPadding(20, 20, 20, 20);
                tv.setBackground(drawable);

                tv.setText(s);
            }
        };

        // The wrapper puts the header at adapter position 0 and shifts every entry down by one.
        // recy gets the wrapper, not the inner adapter.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        TextView textView = new TextView(context);
        textView.setText("请选择省份");
        textView.setPadding(0, 20, 0, 20);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        headerAndFooterWrapper.addHeaderView(textView);

        recy.setAdapter(headerAndFooterWrapper);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position includes the header view
                String s = dataList.get(position - 1);
                // Example: tapping the first cell arrives as position 1 and reports
                // dataList.get(0).
                listener.Click(s);
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Callback that receives the chosen entry text.
     */
    public interface onClickListener {
        void Click(String province);
    }
}
