/*
 * Supplies a fixed eight-cell grid of shortcut tiles for a vlayout DelegateAdapter, each tile a
 * centered TextView with an icon above its label. getItemViewType returns 5 for every position, so
 * onCreateViewHolder always builds the TextView and tags it with R.id.tv1 so the holder can find
 * it again. onBindViewHolder picks each tile's label and icon by position from two parallel
 * arrays. It also attaches a click handler that sends a user with no stored ID to the login
 * screen, and otherwise opens the screen for that tile.
 */
package com.example.jxky.myapplication.Adapter.MyFragmentAdapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_2.CarPackage.CarMangerActivity;
import com.example.jxky.myapplication.uis_2.Me.AddressManager.AddressActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.QueryBalanceActivity;
import com.example.jxky.myapplication.uis_2.Me.LookHistory.BrowHistroActivity;
import com.example.jxky.myapplication.uis_2.Me.PJManager.PjActivity;
import com.example.jxky.myapplication.uis_2.Me.ScManager.ScActivity;
import com.example.jxky.myapplication.uis_2.Me.TjManager.TjActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;

public class GridGjAdapter extends DelegateAdapter.Adapter<GridGjAdapter.RecyclerViewItemHolder> {

    /**
     * Layout helper passed in by the caller and handed back unchanged to the DelegateAdapter so it
     * can place these cells.
     */
    private LayoutHelper mHelper;

    public BaseDataClass dataClass;

    private Activity mContext;

    public GridGjAdapter(Activity context, LayoutHelper helper) {
        mContext = context;
        mHelper = helper;
    }

    /**
     * Whatever clear is, the field ends up holding the passed dataClass; notifyDataSetChanged then
     * makes the RecyclerView rebind every item.
     */
    public void add(BaseDataClass dataClass,boolean clear){
        if (clear)
            this.dataClass = null;
        this.dataClass = dataClass;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder recyclerViewItemHolder = null;
        if (viewType == 5) {
            TextView tv=new TextView(mContext);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerViewItemHolder looks up R.id.tv1 to fill tv_title, so without this id
            // tv_title would be null.
            tv.setId(R.id.tv1);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setLineSpacing(10,1);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setCompoundDrawablePadding(10);
            recyclerViewItemHolder=new RecyclerViewItemHolder(tv);
        }
        return recyclerViewItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewItemHolder holder, int position) {
        // ITEM and drawables are parallel arrays indexed by position. Both must keep eight
        // entries, in the same order as the switch in onClick and matching getItemCount; a
        // position of 8 or more would throw ArrayIndexOutOfBoundsException.
        String ITEM[] = {"收货地址", "我的收藏", "车库管理", "我的评价", "浏览记录", "好友推荐","保养卡专区","联系客服"};

        Drawable drawable1=mContext.getDrawable(R.drawable.my_icon_shdz);
        Drawable drawable2=mContext.getDrawable(R.drawable.my_icon_mysc);
        Drawable drawable3=mContext.getDrawable(R.drawable.my_icon_ck);
        Drawable drawable4=mContext.getDrawable(R.drawable.my_icon_mypj);
        Drawable drawable5=mContext.getDrawable(R.drawable.my_icon_lljl);
        Drawable drawable6=mContext.getDrawable(R.drawable.my_icon_dsd);
        Drawable drawable7=mContext.getDrawable(R.drawable.my_icon_dfkgfg);
        Drawable drawable8=mContext.getDrawable(R.drawable.my_icon_fdd);

        Drawable drawables[]={drawable1,drawable2,drawable3,drawable4,drawable5,drawable6,drawable7,drawable8};

        holder.tv_title.setText(ITEM[position]);
        // The icon goes in the top relative slot so it sits above the label, sized to its
        // intrinsic bounds.
        holder.tv_title.setCompoundDrawablesRelativeWithIntrinsicBounds(null,drawables[position],null,null);
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user ID from SPUtils counts as not logged in: any tile then opens
                // LoginActivity with a scene transition instead of its own target.
                if (SPUtils.getUserID()==null){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
                }else {
                    Intent intent = new Intent();
                    // Each position maps to one target. For example, position 2 opens
                    // CarMangerActivity with the extra from=me. Position 7 names no class but
                    // builds an ACTION_DIAL intent for the fixed number, which opens the dialer
                    // with the number filled in rather than placing the call.
                    switch (position) {
                        case 0:
                            intent.setClass(mContext, AddressActivity.class);
                            break;
                        case 1:
                            intent.setClass(mContext, ScActivity.class);
                            break;
                        case 2:
                            intent.putExtra("from","me");
                            intent.setClass(mContext, CarMangerActivity.class);
                            break;
                        case 3:
                            intent.setClass(mContext, PjActivity.class);
                            break;
                        case 4:
                            intent.setClass(mContext, BrowHistroActivity.class);
                            break;
                        case 5:
                            intent.setClass(mContext, TjActivity.class);
                            break;
                        case 6:
                            intent.setClass(mContext, QueryBalanceActivity.class);
                            break;
                        case 7:
                            String phoneNo = "0000-00000000";
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:"+phoneNo));
                            // The dialer is started in a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            break;
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type for all eight cells; it must match the value that onCreateViewHolder
        // checks.
        return 5;
    }

    @Override
    public int getItemCount() {
        // Fixed at eight, matching the length of ITEM and drawables.
        return 8;
    }

    /**
     * itemView is the TextView itself, so findViewById matches it by its own id.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv1);
        }
    }

}
