/*
 * Fills a ranked list of shops with the shop name, the sold amount in colour and a head image, and
 * gives the top three positions medal backgrounds and the rest their rank number. It follows the
 * seller ranking adapter but takes shop entries and has no technician field. Rank follows list
 * order, so entries need to arrive sorted.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.ListTwoBean;

import java.util.List;

public class ListRcTwoAdapter extends RecyclerView.Adapter<ListRcTwoAdapter.BaseViewHolder> {

    private Context mContext;
    private List<ListTwoBean.Data.Shop> shopsBean;

    public ListRcTwoAdapter(Context mContext, List<ListTwoBean.Data.Shop> shopsBeans) {
        this.mContext = mContext;
        this.shopsBean = shopsBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ListRcTwoAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_two, viewGroup,false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ListRcTwoAdapter.BaseViewHolder baseViewHolder, int i) {
        baseViewHolder.tvName.setText("来自"+shopsBean.get(i).getShop_name());
        // Html.fromHtml parses the font tag, so just the amount takes the accent colour.
        baseViewHolder.tvSize.setText(Html.fromHtml("共销售:" + "<font color='#bc6921'>" + shopsBean.get(i).getAmount_real() + "</font>"));
        Glide.with(mContext).load(shopsBean.get(i).getHead_img()).into(baseViewHolder.imgPerson);
        // Empties the text first so that a recycled row which showed a number gets none under a
        // medal.
        baseViewHolder.tvPm.setText("");
        if (i==0){
            baseViewHolder.tvPm.setBackground(mContext.getDrawable(R.drawable.hdph_xh_1));
        }else if (i==1){
            baseViewHolder.tvPm.setBackground(mContext.getDrawable(R.drawable.hdph_xh_2));
        }else if (i==2){
            baseViewHolder.tvPm.setBackground(mContext.getDrawable(R.drawable.hdph_xh_3));
        }else {
            // Rows from the fourth on show their rank; a recycled medal row loses its medal.
            baseViewHolder.tvPm.setBackground(null);
            // The label is position plus one, so position 5 reads 6.
            baseViewHolder.tvPm.setText(i+1+"");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return shopsBean != null ? shopsBean.size() : 0;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvSize;
        private ImageView imgPerson;
        private TextView tvPm;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_maony);
            imgPerson = itemView.findViewById(R.id.img_person);
            tvPm = itemView.findViewById(R.id.list_tv_pm);

        }
    }
}
