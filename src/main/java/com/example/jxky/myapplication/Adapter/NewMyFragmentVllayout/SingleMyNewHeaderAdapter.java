/*
 * Renders the single header item of a vlayout list: an avatar, the user name and four shortcuts
 * (collection, browsing history, shopping cart, customer service). Binding reads the held
 * NewMyBaseDataClass. When its status is "10000", it shows the user's name and avatar and saves
 * the avatar URL to shared preferences. Otherwise it shows a login/register prompt and a default
 * avatar whose tap leads to LoginActivity. The collection, history and cart shortcuts check
 * SPUtils for a user ID and open LoginActivity when it is null. The service shortcut opens the
 * dialer with no check. add swaps in new data and forces a rebind.
 */
package com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.ShoppingCarActivity;
import com.example.jxky.myapplication.uis_2.Me.LookHistory.BrowHistroActivity;
import com.example.jxky.myapplication.uis_2.Me.ScManager.ScActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewMyBaseDataClass;
import com.my.views.library.CircleImageView.CircleImageView;

/**
 * @description 描述  我的Fragment的头部
 */
public class SingleMyNewHeaderAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private Activity mActivity;
    /**
     * Must be non-null when binding happens, because onBindViewHolder calls getStatus on it
     * without a check.
     */
    private NewMyBaseDataClass dataClass;

    public SingleMyNewHeaderAdapter(Activity activity, LayoutHelper layoutHelper,
            NewMyBaseDataClass baseDataClass) {
        mActivity = activity;
        mLayoutHelper = layoutHelper;
        dataClass = baseDataClass;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    /**
     * Whatever isClean is, the held data is replaced by baseDataClass. The single header item is
     * then rebound through notifyDataSetChanged.
     */
    public void add(NewMyBaseDataClass baseDataClass, boolean isClean) {
        if (isClean) {
            dataClass = null;
        }
        dataClass = baseDataClass;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        RecyclerViewItemHolder holder = null;

        // getItemViewType always returns 0, so every call inflates the header layout.
        if (i == 0) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.my_fragment_new_header, parent, false);
            holder = new RecyclerViewItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        RecyclerViewItemHolder holder1 = (RecyclerViewItemHolder) holder;

        // Calling equals on the literal means a null status takes the logged-out branch instead of
        // throwing.
        if ("10000".equals(dataClass.getStatus())) {

            NewMyBaseDataClass.DataBean dataBean = dataClass.getData();
            holder1.tv_name.setText(dataBean.getUsername());

            final String headerImag = dataBean.getHead_img_a();
            // A null or empty URL skips the Glide load, so the avatar keeps its current image.
            // Otherwise the image is loaded at a 70 x 70 override and falls back to the default
            // icon on error.
            if (!TextUtils.isEmpty(headerImag) && headerImag != null) {

                Glide.with(mActivity)
                        .load(headerImag)
                        .override(70, 70)
                        .error(R.drawable.pc_icon_hp)
                        .into(holder1.iv_photo);
            }

            // The avatar URL, which may be null or empty, is stored under "HeaderImg" on every
            // bind in this branch. commit writes it synchronously.
            SharedPreferences.Editor edit = MyApp.sp.edit();
            edit.putString("HeaderImg", headerImag);
            edit.commit();

        } else {
            // The logged-out branch replaces the name with a login/register prompt and resets the
            // avatar to the default icon.
            holder1.tv_name.setText("登录|注册");
            holder1.iv_photo.setImageResource(R.drawable.pc_icon_hp);

            // The avatar opens login only when SPUtils has no user ID, so with a stored ID the tap
            // does nothing.
            holder1.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (SPUtils.getUserID() == null) {

                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        mActivity.startActivity(intent,
                                ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                    }
                }
            });
        }

        // Each shortcut's icon is placed in the top slot of its TextView at intrinsic size. The
        // other three slots are cleared by passing null.
        Drawable drawable = mActivity.getDrawable(R.drawable.pc_icon_coct);
        Drawable drawable2 = mActivity.getDrawable(R.drawable.pc_icon_cs);
        Drawable drawable3 = mActivity.getDrawable(R.drawable.pc_icon_ll);
        Drawable drawable4 = mActivity.getDrawable(R.drawable.pc_icon_gwc);
        holder1.tv_my_collect
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, drawable, null, null);
        holder1.tv_contact_service
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, drawable2, null, null);
        holder1.tv_browse_record
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, drawable3, null, null);
        holder1.tv_shopping_car
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, drawable4, null, null);

        // Opens the collection screen for a logged-in user; a null user ID sends the user to
        // LoginActivity first.
        holder1.tv_my_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SPUtils.getUserID() == null) {

                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent,
                            ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                } else {
                    Intent i = new Intent();
                    i.setClass(mActivity, ScActivity.class);
                    mActivity.startActivity(i);
                }
            }
        });

        // Follows the same login check as the collection shortcut, then opens the browsing-history
        // screen.
        holder1.tv_browse_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SPUtils.getUserID() == null) {

                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent,
                            ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                } else {
                    Intent i = new Intent();
                    i.setClass(mActivity, BrowHistroActivity.class);
                    mActivity.startActivity(i);
                }
            }
        });

        // Follows the same login check, then opens ShoppingCarActivity.
        holder1.tv_shopping_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SPUtils.getUserID() == null) {

                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent,
                            ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                } else {

                    Intent i = new Intent();
                    i.setClass(mActivity, ShoppingCarActivity.class);
                    mActivity.startActivity(i);
                }
            }
        });

        holder1.tv_contact_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so login is not required. FLAG_ACTIVITY_NEW_TASK is set on the intent.
                String phoneNo = "0000-12345678";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phoneNo));
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole header is one list item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        int type = 0;

        return type;
    }

    /**
     * 布局控件初始化
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_photo;
        TextView tv_name;
        TextView tv_sign_in;
        TextView tv_my_collect;
        TextView tv_browse_record;
        TextView tv_shopping_car;
        TextView tv_contact_service;

        public RecyclerViewItemHolder(@NonNull View itemView) {
            super(itemView);

            // The ids are looked up in the inflated my_fragment_new_header layout. A missing id
            // leaves its field null, and the binding code dereferences every field except
            // tv_sign_in.
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sign_in = itemView.findViewById(R.id.tv_sign_in);
            tv_my_collect = itemView.findViewById(R.id.tv_my_collect);
            tv_contact_service = itemView.findViewById(R.id.tv_contact_service);
            tv_browse_record = itemView.findViewById(R.id.tv_browse_record);
            tv_shopping_car = itemView.findViewById(R.id.tv_shopping_car);

        }
    }
}
