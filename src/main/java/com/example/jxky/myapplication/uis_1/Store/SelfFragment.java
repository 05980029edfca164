/*
 * Hosts three child sections of a store detail page. onAttach keeps the hosting StoreXqActivity,
 * so the fragment can only attach to that activity. initData reads that activity's store bean and
 * its shop id extra. It then adds a StoreServiceFragment, an UpkeepFragment and an
 * AllGoodsFragment to three containers in one transaction.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.MdBeanPackage.SotreXqBean;

public class SelfFragment extends BaseFragment {
private StoreXqActivity activity1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity1=(StoreXqActivity)activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_self;
    }

    @Override
    public void initData() {
        AddFragment();
    }
    private void AddFragment() {
        SotreXqBean.DataBeanX xBean=activity1.getxBean();
        String shopId = activity1.getIntent().getStringExtra("id");

        // The activity's fragment manager is used instead of this fragment's child manager, so
        // container2, container5 and container3 are looked up among the activity's views.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        StoreServiceFragment fragment2 = new StoreServiceFragment();
        UpkeepFragment fragment5 = new UpkeepFragment();
        AllGoodsFragment fragment3 = new AllGoodsFragment();

        // One Bundle, with the bean under "key" and the shop id under "shopId", is given to all
        // three fragments before the transaction adds them.
        Bundle bundle1  = new Bundle();
        bundle1.putSerializable("key",xBean);
        bundle1.putString("shopId",shopId);
        fragment2.setArguments(bundle1);
        fragment5.setArguments(bundle1);//传值的时候注意Fragment对象打完才能设值
        fragment3.setArguments(bundle1);
        // 向容器内添加或替换Fragment
        fragmentTransaction.add(R.id.container2, fragment2);
        fragmentTransaction.add(R.id.container5, fragment5);
        fragmentTransaction.add(R.id.container3, fragment3);
        // 提交事务
        fragmentTransaction.commit();

    }

}
