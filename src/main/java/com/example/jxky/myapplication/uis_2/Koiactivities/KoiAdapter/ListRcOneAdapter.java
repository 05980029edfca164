/*
 * Fills a ranked list of sellers, one row per entry, with the shop name, a technician field, the
 * sold amount and a head image, and marks the first three positions with medal backgrounds. Rank
 * comes from the position alone, so the caller has to pass entries already sorted. The list is
 * kept by reference, and a null list shows no rows.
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
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.ListOneBean;

import java.util.List;

public class ListRcOneAdapter extends RecyclerView.Adapter<ListRcOneAdapter.BaseViewHolder> {

    private Context mContext;
    private List<ListOneBean.Data> perpsonBean;

    public ListRcOneAdapter(Context mContext, List<ListOneBean.Data> perpsonBeans) {
        this.mContext = mContext;
        this.perpsonBean = perpsonBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ListRcOneAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_one, viewGroup,false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ListRcOneAdapter.BaseViewHolder baseViewHolder, int i) {
        baseViewHolder.tvName.setText("来自"+perpsonBean.get(i).getShop_name());
        baseViewHolder.tvPhone.setText(perpsonBean.get(i).getFranchisee_tech());
        // The amount is wrapped in a font tag and parsed by Html.fromHtml, so only the number is
        // drawn in the accent colour while the label stays plain.
        baseViewHolder.tvSize.setText(Html.fromHtml("共销售:" + "<font color='#bc6921'>" + perpsonBean.get(i).getAmount_real() + "</font>"));
        // Glide ties the request to this ImageView, so a recycled row's earlier image load is
        // replaced by this one.
        Glide.with(mContext).load(perpsonBean.get(i).getHead_img()).into(baseViewHolder.imgPerson);

        // Clears any rank number a recycled row may still hold, so medal rows at positions 0 to 2
        // show only the drawable.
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
            // Rank is position plus one, so position 3 shows 4; appending the empty string turns
            // the int into text.
            baseViewHolder.tvPm.setText(i+1+"");
        }
    }

    @Override
    public int getItemCount() {
        return perpsonBean != null ? perpsonBean.size() : 0;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPhone;
        private TextView tvName;
        private TextView tvSize;
        private ImageView imgPerson;
        private TextView tvPm;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_maony);
            imgPerson = itemView.findViewById(R.id.img_person);
            tvPm = itemView.findViewById(R.id.list_tv_pm);

        }
    }
}
