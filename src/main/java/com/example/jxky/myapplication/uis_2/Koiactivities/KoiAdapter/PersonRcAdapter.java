/*
 * Lists the prizes of one user. Each row shows the prize image and a line built from a fixed
 * label, the price and the content text. The list is kept by reference, and a null list shows
 * nothing.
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

public class PersonRcAdapter extends RecyclerView.Adapter<PersonRcAdapter.BaseViewHolder> {

    private List<LuckDrawBean.DataBeanX.UserBean.PrizeBean> prizeBean;
    private Context mContext;

    public PersonRcAdapter(Context mContext, List<LuckDrawBean.DataBeanX.UserBean.PrizeBean> logBeans) {
        this.mContext = mContext;
        this.prizeBean = logBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PersonRcAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.person_rc_item, viewGroup,false);
        PersonRcAdapter.BaseViewHolder holder = new PersonRcAdapter.BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PersonRcAdapter.BaseViewHolder baseViewHolder, final int i) {
        // Glide loads the prize image into this recycled ImageView, replacing any earlier request
        // on it.
        Glide.with(mContext).load(prizeBean.get(i).getImg_url()).into(baseViewHolder.img);
        // Label, price and content are joined with no separator, so a price of 50 and content C
        // give the label followed by 50C.
        baseViewHolder.tvTime.setText("价值"+prizeBean.get(i).getPrice()+prizeBean.get(i).getContent());

    }

    @Override
    public int getItemCount() {
        return prizeBean != null ? prizeBean.size() : 0;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound to the shop_size view; it holds the price-and-content line, not a time.
         */
        private TextView tvTime;
        private ImageView img;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.shop_img);
            tvTime = itemView.findViewById(R.id.shop_size);

        }
    }
}
