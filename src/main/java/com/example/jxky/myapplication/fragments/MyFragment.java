/*
 * Shows the user's "mine" screen as one RecyclerView made of stacked sections. Each time the
 * fragment becomes visible it requests the user's data for the stored user id. On a non-null reply
 * it rebuilds the whole section stack around that data. The sections, in order, are: header,
 * title, banner, a 4-column tool grid and a bottom block. The first four share the same data
 * object. Any request error shows a short login prompt instead.
 */
package com.example.jxky.myapplication.fragments;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.jxky.myapplication.Adapter.MyFragmentAdapter.SingleMyBottomAdapter;
import com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout.GridMytoolAdapter;
import com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout.SingNewTitleAdapter;
import com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout.SingleMyBannerAdapter;
import com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout.SingleMyNewHeaderAdapter;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.New.NewMyBaseDataClass;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

/**
 * 我的界面
 */

public class MyFragment extends BaseFragment {
    /**
     * Filled by view binding. initUi runs only from the HTTP callback, so this is set before it is
     * used.
     */
    @BindView(R.id.recy_my)
    RecyclerView recyclerView;
    private SingleMyNewHeaderAdapter singleMyNewHeaderAdapter;//顶部头像控件
    private SingNewTitleAdapter singNewTitleAdapter;//标题布局
    private GridMytoolAdapter gridMytoolAdapter;//工具布局
    private SingleMyBannerAdapter singleMyBannerAdapter;//轮播图
    private SingleMyBottomAdapter singleMyBottomAdapter; //底部布局
    /**
     * Starts as an empty instance and is replaced by each reply. Adapters take this reference when
     * they are built, so a new value reaches them only through the next initUi.
     */
    private NewMyBaseDataClass baseDataClass =new NewMyBaseDataClass();
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {

    }
    /**
     * Runs on every visible transition, so each one sends a new request and, on success, builds
     * new adapters.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        getData();
    }

    private void initUi() {
        // A fresh view pool on each rebuild, so views from the previous adapter stack are not
        // reused.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        VirtualLayoutManager LayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(LayoutManager);
        // Sections appear on screen in the order their adapters are added below.
        DelegateAdapter adapter = new DelegateAdapter(LayoutManager, true);
        //顶部头像
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleMyNewHeaderAdapter = new SingleMyNewHeaderAdapter(getActivity(), singleLayoutHelper, baseDataClass);
        adapter.addAdapter(singleMyNewHeaderAdapter);

        //模块标题
        SingleLayoutHelper singleLayoutHelper1 = new SingleLayoutHelper();
        singNewTitleAdapter = new SingNewTitleAdapter(getActivity(), singleLayoutHelper1, baseDataClass);
        adapter.addAdapter(singNewTitleAdapter);

        //轮播图
        SingleLayoutHelper singleLayoutHelper2 = new SingleLayoutHelper();
        singleLayoutHelper2.setPaddingTop(10);
        singleMyBannerAdapter = new SingleMyBannerAdapter(getActivity(), singleLayoutHelper2, baseDataClass);
        adapter.addAdapter(singleMyBannerAdapter);

        //工具布局
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        // 0 is a fully transparent ARGB colour, so the grid draws no background of its own.
        gridLayoutHelper.setBgColor(0);
        gridMytoolAdapter = new GridMytoolAdapter(getActivity(), gridLayoutHelper, baseDataClass);
        adapter.addAdapter(gridMytoolAdapter);

        //底部布局
        SingleLayoutHelper singleLayoutHelper3 = new SingleLayoutHelper();
        // The only section built without baseDataClass.
        singleMyBottomAdapter = new SingleMyBottomAdapter(getActivity(), singleLayoutHelper3);
        adapter.addAdapter(singleMyBottomAdapter);
        //添加adapter
        recyclerView.setAdapter(adapter);
    }


    private void getData() {
        // Tags the request with this fragment and sends the stored user id as the user_id
        // parameter.
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl+"mobile_index.php/index/ActionMine/Getmine/?")
                .addParams("user_id",SPUtils.getUserID())
                .build().execute(new GenericsCallback<NewMyBaseDataClass>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Every failure, whatever its cause, shows the same login prompt. The screen keeps
                // whatever it showed before.
                ToastUtils.showShortToast(getContext(),"请登录");
            }

            @Override
            public void onResponse(NewMyBaseDataClass response, int id) {
                // A null body leaves the current sections and data as they were.
                if (response!=null){
                    baseDataClass = response;
                    initUi();
                }
            }
        });
        // Runs right after the request is handed off, so it logs GetRequest.Path as it stands
        // then, not after the reply.
        Log.i("我的", GetRequest.Path);
    }

}
