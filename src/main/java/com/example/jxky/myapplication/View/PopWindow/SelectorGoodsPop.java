/*
 * A full-screen popup with a dimmed background, built from the address_pop layout. The constructor
 * keeps the context and the goods list, then initPop sets the content view, full-screen size,
 * focus, unclipped bounds, background and animation. initPop does not look up any views.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.NoopsycheUpkeepBeanPackge.NoopsycheSeleGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class SelectorGoodsPop extends PopupWindow {

    private Context mContext;

    private List<NoopsycheSeleGoodsBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();

    public SelectorGoodsPop(Context context,List<NoopsycheSeleGoodsBean.DataBean.GoodsBean> goodsBeanList) {
        mContext = context;
        this.goodsBeanList = goodsBeanList;
        initPop(mContext,goodsBeanList);
    }

    private void initPop(Context context, List<NoopsycheSeleGoodsBean.DataBean.GoodsBean> goodsBeanList) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_pop,null);
        setContentView(view);

        // ActionBar.LayoutParams inherits MATCH_PARENT, so this is the same constant the other
        // popups take from ViewGroup.LayoutParams.
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        //设置可点击
        setFocusable(true);
        setClippingEnabled(false);
        // An alpha of 0x70 (112 of 255) gives black at a little under half opacity.
        ColorDrawable dw = new ColorDrawable(0x70000000);
        setBackgroundDrawable(dw);
        //设置弹出窗体的动画效果
        setAnimationStyle(R.style.mypopwindow_anim_style);



    }
}
