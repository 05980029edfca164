/*
 * Shows a single header row inside a vlayout DelegateAdapter: the user's name and avatar when the
 * held response has status "1", otherwise a login prompt. The activity, layout helper and
 * BaseDataClass come from the constructor, and add swaps the data and calls notifyDataSetChanged
 * so onBindViewHolder runs again. Binding also stores the avatar URL in shared preferences under
 * HeaderImg. It attaches click handlers that open the login screen or the settings screen
 * depending on whether SPUtils reports a user id at click time.
 */
package com.example.jxky.myapplication.Adapter.MyFragmentAdapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_2.Setting.SettingActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.my.views.library.CircleImageView.CircleImageView;

public class SingleMyHeaderAdapter extends DelegateAdapter.Adapter<SingleMyHeaderAdapter.RecyclerViewItemHolder> {

    private Activity mContext;
    private LayoutHelper mHelper;
    /**
     * Response shown by the header; onBindViewHolder reads it without a null check, so it must be
     * set before the row binds.
     */
    private BaseDataClass dataClass;


    public  SingleMyHeaderAdapter (Activity mContext, LayoutHelper helper, BaseDataClass baseDataClass) {
        this.dataClass=baseDataClass;
        this.mContext = mContext;
        this.mHelper = helper;
    }

    /**
     * Replaces the shown data and redraws; isClear only nulls the field just before it is
     * overwritten, so both flag values end in the same state.
     */
    public void add(BaseDataClass baseDataClass,boolean isClear){
        if(isClear){
            this.dataClass=null;
        }
        this.dataClass=baseDataClass;
        notifyDataSetChanged();
    }

    /**
     * vlayout asks for this to place the single row; the constructor's helper is returned
     * unchanged.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }



    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_login_staues)
        TextView tv_status;
        @BindView(R.id.iv_arrt)
        CircleImageView civ;
        @BindView(R.id.iv_shezhi)
        ImageView iv_setting;
        @BindView(R.id.tv_signin)
        TextView tv_sign;



        private RecyclerViewItemHolder(View itemView) {
            super(itemView);
           ButterKnife.bind(this,itemView);

        }
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder holder = null;

        // getItemViewType always returns 1, so this branch inflates the header layout for every
        // holder.
        if (viewType==1){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_fragment_header, parent, false);
            holder = new RecyclerViewItemHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewItemHolder holder, int position) {
        // Only status "1" counts as logged in with user data; any other status, including null,
        // takes the logged-out branch.
        if("1".equals(dataClass.getStatus())){
            BaseDataClass.DataBean bean= dataClass.getData();
            holder.tv_status.setText(bean.getUsername());
            String headerImag=bean.getHead_img_a();
            // Glide is skipped for an empty or null URL, leaving whatever image the view already
            // shows.
            if (!TextUtils.isEmpty(headerImag)&&headerImag!=null) {
                Glide.with(mContext)
                        .load(headerImag)
                        .override(160,160)
                        .error(R.drawable.bucket_no_picture)
                        .into(holder.civ);
            }
            // commit writes synchronously on the UI thread, and putString with a null URL removes
            // the HeaderImg key instead of storing a value.
            SharedPreferences.Editor editor = MyApp.sp.edit();
            editor.putString("HeaderImg",headerImag);
            editor.commit();
        }else {
            holder.tv_status.setText("请登录");
            holder.civ.setImageResource(R.drawable.cir_img);

            // The avatar opens login with a scene transition only while SPUtils still has no user
            // id; this handler is attached only in the logged-out branch.
            holder.civ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUtils.getUserID()==null){
                        Intent intent=new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation (mContext).toBundle());
                    }
                }
            });
        }
        // The settings icon checks the user id when clicked, not when bound: none routes to login
        // with a transition, otherwise SettingActivity opens.
        holder.iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getUserID()==null){
                    Intent intent=new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation (mContext).toBundle());
                }else {
                    mContext.startActivity(new Intent(mContext, SettingActivity.class));
                }
            }
        });
        holder.tv_sign .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }



    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * One row of view type 1, matching the only branch onCreateViewHolder builds.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
