/*
 * Shows three exchange entries for the current store and opens the matching screen for each,
 * passing along the store's id and name. The id and name are copied from the host NewStoreActivity
 * when the fragment attaches, so they reflect the store at attach time. initData then wires all
 * three text views to the shared onClick. Two of the entries require a logged-in user and send
 * anyone else to the login screen instead.
 */
package com.example.jxky.myapplication.uis_1.NewStore.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.UpKeepCardActivity;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.jxky.myapplication.uis_1.SafenessJfActivity;
import com.example.jxky.myapplication.uis_2.YunNingExchange.YunNingActivity;

public class StoreExchangeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_dh_pa)
    TextView tv_dh_pa;
    @BindView(R.id.tv_dh_yn)
    TextView tv_dh_yn;
    @BindView(R.id.tv_dh_byk)
    TextView tv_dh_byk;
    private NewStoreActivity mActivity;
    private int shop_id;
    private String shop_name;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_exchange;
    }
    @Override
    public void initData() {
        tv_dh_pa.setOnClickListener(this);
        tv_dh_byk.setOnClickListener(this);
        tv_dh_yn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_dh_pa:
                if(SPUtils.getUserID() == null){
                    Intent i = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(i,ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }else {
                    intent.setClass(getActivity(), SafenessJfActivity.class);
                    intent.putExtra("shop_id",shop_id);
                    intent.putExtra("shop_name",shop_name);
                    startActivity(intent);
                }
                break;
            case R.id.tv_dh_yn:
                if(SPUtils.getUserID() == null){
                    Intent i = new Intent(MyApp.context, LoginActivity.class);
                    startActivity(i,ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }else {
                    intent.setClass(getActivity(), YunNingActivity.class);
                    intent.putExtra("shop_id",shop_id);
                    intent.putExtra("shop_name",shop_name);
                    startActivity(intent);
                }
                break;
            // Besides the store extras, this entry adds from set to "md", which the other two
            // entries do not send.
            case R.id.tv_dh_byk:
                intent.setClass(getActivity(), UpKeepCardActivity.class);
                intent.putExtra("shop_id",shop_id);
                intent.putExtra("shop_name",shop_name);
                intent.putExtra("from","md");
                startActivity(intent);
                break;
        }
    }
    /**
     * The cast requires the host to be a NewStoreActivity; any other host throws
     * ClassCastException during attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (NewStoreActivity) activity;
        shop_id = mActivity.getShopid();
        shop_name = mActivity.getShopname();
    }
}
