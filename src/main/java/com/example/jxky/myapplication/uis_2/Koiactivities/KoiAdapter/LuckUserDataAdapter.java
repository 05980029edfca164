/*
 * Shows draw records of users, one row each with a head image, the prize title behind a fixed
 * label, the user name and the shop name. The list starts from the constructor and can be swapped
 * later through setUserData, which redraws every row.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.LuckDrawBean;

import java.util.List;

public class LuckUserDataAdapter extends RecyclerView.Adapter<LuckUserDataAdapter.BaseViewHolder> {

    private Context mContext;
    private List<LuckDrawBean.DataBeanX.LogBean.DataBean> logBean;

    public LuckUserDataAdapter(Context mContext, List<LuckDrawBean.DataBeanX.LogBean.DataBean> logBeans) {
        this.mContext = mContext;
        this.logBean = logBeans;
        notifyDataSetChanged();
    }
    /**
     * Replaces the whole list reference and refreshes all rows; passing null empties the list,
     * since getItemCount then returns 0.
     */
    public void setUserData(List<LuckDrawBean.DataBeanX.LogBean.DataBean> userData){
        this.logBean = userData;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public LuckUserDataAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_luckuserdata_one, viewGroup,false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LuckUserDataAdapter.BaseViewHolder baseViewHolder, int i) {

        // Puts the product title right after a fixed label ending in a colon.
        baseViewHolder.userOKorNO.setText("抽奖:"+logBean.get(i).getProduct_title());
        // Field names do not match content here: userPhone receives the user name, and userName
        // receives the shop name.
        baseViewHolder.userPhone.setText(logBean.get(i).getUser_name());
        baseViewHolder.userName.setText(logBean.get(i).getShop_name());
        // Glide replaces any earlier load on this ImageView with this one, which keeps recycled
        // rows from showing a stale head image.
        Glide.with(mContext).load(logBean.get(i).getHead_img()).into(baseViewHolder.userImg);
        
        
    }

    @Override
    public int getItemCount() {
        return logBean != null ? logBean.size() : 0;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private ImageView userImg;
        private TextView userName;
        private TextView userPhone;
        private TextView userOKorNO;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            userImg = itemView.findViewById(R.id.img_user);
            userName = itemView.findViewById(R.id.user_name);
            userPhone = itemView.findViewById(R.id.user_phone);
            userOKorNO = itemView.findViewById(R.id.user_okorno);

        }
    }
}
