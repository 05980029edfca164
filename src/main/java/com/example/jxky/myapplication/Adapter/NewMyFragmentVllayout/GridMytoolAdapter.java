/*
 * Renders the personal page's tool grid as eight fixed cells inside a vlayout DelegateAdapter,
 * each a text label with an icon drawn above it. In onBindViewHolder the position picks the label
 * and the icon from parallel arrays. The same position picks the screen opened on click. A click
 * from a user with no stored ID goes to the login screen instead. The data object passed in, or
 * set through add, is stored and triggers a refresh but is not read while binding.
 */
package com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.jxky.myapplication.uis_2.Me.AddressManager.AddressActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.QueryBalanceActivity;
import com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall.JfscEntranceActivity;
import com.example.jxky.myapplication.uis_2.Me.PJManager.PjActivity;
import com.example.jxky.myapplication.uis_2.Me.TjManager.TjActivity;
import com.example.jxky.myapplication.uis_2.Setting.SettingActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewMyBaseDataClass;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

public class GridMytoolAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{
    private Activity mActivity;
    private LayoutHelper mLayoutHelper;
    private NewMyBaseDataClass dataClass;

    public GridMytoolAdapter(Activity mActivity, LayoutHelper mLayoutHelper, NewMyBaseDataClass dataClass) {
        this.mActivity = mActivity;
        this.mLayoutHelper = mLayoutHelper;
        this.dataClass = dataClass;
    }
    /**
     * Replaces the held data with baseDataClass and redraws. isClean only nulls the field just
     * before it is overwritten, so both flag values end in the same state.
     */
    public void add(NewMyBaseDataClass baseDataClass, boolean isClean){
        if (isClean){
            this.dataClass = null;
        }
        this.dataClass = baseDataClass;
        notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever returns 4, so every cell inflates my_tool_item.
        if (viewType == 4) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.my_tool_item, parent, false);
            return new RecyclerViewItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int postion) {
        final RecyclerViewItemHolder holder1 = (RecyclerViewItemHolder) holder;
        // The labels and icons are parallel arrays of eight indexed by position. Their length must
        // match getItemCount, or a position past the end throws ArrayIndexOutOfBoundsException.
        String[] str = new String[]{"收货地址", "车库管理", "积分商店", "保养卡商店", "好友推荐", "领券中心", "订单评价", "设置"};
        Drawable d1 = mActivity.getDrawable(R.drawable.pc_icon_shdz);
        Drawable d2 = mActivity.getDrawable(R.drawable.pc_icon_ckgl);
        Drawable d3 = mActivity.getDrawable(R.drawable.pc_icon_jfsc);
        Drawable d4 = mActivity.getDrawable(R.drawable.pc_icon_byk);
        Drawable d5 = mActivity.getDrawable(R.drawable.pc_icon_hytj);
        Drawable d6 = mActivity.getDrawable(R.drawable.pc_icon_lqzx);
        Drawable d7 = mActivity.getDrawable(R.drawable.pc_icon_ddpj);
        Drawable d8 = mActivity.getDrawable(R.drawable.pc_icon_sz);
        Drawable[] d = {d1,d2,d3,d4,d5,d6,d7,d8};
        holder1.tv.setVisibility(View.VISIBLE);
        holder1.tv.setText(str[postion]);
        // The icon goes in the top slot of the relative compound drawables at its intrinsic size,
        // so it sits above the label.
        holder1.tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, d[postion], null, null);
        holder1.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getUserID() == null){
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                }else {
                    Intent intent = new Intent();
                    // Each case opens the screen for the label at the same index; for example,
                    // position 1 (车库管理) opens CarMangerActivity. Position 5 shows a toast instead
                    // of starting an activity.
                    switch (postion){
                        case 0:
                            intent.setClass(mActivity, AddressActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case 1:
                            intent.setClass(mActivity, CarMangerActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(mActivity, JfscEntranceActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case 3:
                            intent.setClass(mActivity, QueryBalanceActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case 4:
                            intent.setClass(mActivity, TjActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case 5:
                            ToastUtils.showShortToast(mActivity,"此功能正在努力开发，敬请期待！");
                            break;
                        case 6:
                            intent.setClass(mActivity, PjActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case 7:
                            intent.setClass(mActivity, SettingActivity.class);
                            mActivity.startActivity(intent);
                            break;
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Fixed at eight to match the label and icon arrays.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell shares type 4, which onCreateViewHolder checks for.
        return 4;
    }
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        TextView tv;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            // tv_track in my_tool_item carries both the label and the icon.
            tv = itemView.findViewById(R.id.tv_track);
        }
    }
}
