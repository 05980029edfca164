/*
 * Shows a lucky-draw screen with a spinning prize panel, the user's won prizes and day-by-day draw
 * records, all loaded from two activity endpoints keyed by the saved user id. getData sends both
 * requests. The PrizeLog12 response fills the record list, the date label and the user's prize
 * list. The ShowPrize response sets the remaining-chance label, the isCheck flag and the prize
 * data used by the result dialog. The action button spins the panel only while isCheck is set,
 * then after three seconds stops it, clears the chance and shows a prize dialog, and picking a day
 * in the history dialog swaps the record list to that day.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter.DialogRcAdapter;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter.LuckUserDataAdapter;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter.PersonRcAdapter;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.LuckDrawBean;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.LuckSizeBean;
import com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan.LuckyMonkeyPanelView;
import com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan.RandomUntil;
import com.example.jxky.myapplication.uis_2.Koiactivities.SelectDataDialog;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

import okhttp3.Call;

public class LuckdrawFragment extends Fragment {

    private RecyclerView luckPersonRc, luckRc;  //用户的抽奖数据
    private TextView luckPersonTv, luckSize;//用户中奖的数据
    private RelativeLayout luckHistroy;
    private LuckUserDataAdapter luckUserDataAdapter;
    /**
     * True only after ShowPrize answered status "1"; the spin handler resets it, so later taps
     * show the no-chance toast until getData runs again, for example on the next onResume.
     */
    private Boolean isCheck = false;
    private PersonRcAdapter personRcAdapter;
    private List<LuckDrawBean.DataBeanX.UserBean.PrizeBean> prizeBeen;
    /**
     * Per-day record groups from PrizeLog12; index 0 is shown on load, and showDialog hands this
     * same list to its adapter so click positions map straight back into it.
     */
    private List<LuckDrawBean.DataBeanX.LogBean> logBeans;
    /**
     * Records of the day currently shown in luckRc; replaced when a day is picked in the history
     * dialog.
     */
    private List<LuckDrawBean.DataBeanX.LogBean.DataBean> DataBeans;
    private DialogRcAdapter dialogRcAdapter;
    private TextView tvLuck;
    private com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan.LuckyMonkeyPanelView lucky_panel;
    private LinearLayout btn_action;
    private LuckDrawBean.DataBeanX.UserBean luckPerson;
    Boolean up = false;
    /**
     * Prize entries from ShowPrize, assigned only together with isCheck = true, which is what lets
     * the result dialog read element 0 after a spin.
     */
    private List<LuckSizeBean.Data> datas;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.koi_luck_item, container, false);
        // getData runs before initView, but its results arrive through callbacks that write to the
        // view fields initView assigns. onResume also calls getData, so a first display sends each
        // request twice.
        getData();
        initView(view);
        return view;

    }

    private void initView(View view) {
        luckPersonRc = view.findViewById(R.id.rc_luckpreson);
        luckPersonTv = view.findViewById(R.id.tv_luckpreson);
        tvLuck = view.findViewById(R.id.tv_luck);
        luckRc = view.findViewById(R.id.luck_rc);
        luckHistroy = view.findViewById(R.id.luck_histroy);
        luckHistroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        luckSize = view.findViewById(R.id.luck_size);
        lucky_panel = view.findViewById(R.id.lucky_panel);
        btn_action = view.findViewById(R.id.btn_action);
        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chance the tap only shows a toast; with one, a tap while the panel is
                // still spinning is ignored by the isGameRunning check.
                if (isCheck) {
                    if (!lucky_panel.isGameRunning()) {
                        lucky_panel.startGame();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The stop index is random and the prize shown below does not
                                // depend on it, since the dialog always reads datas element 0.
                                int stayIndex = RandomUntil.getNum(0,8);
                                lucky_panel.tryToStop(stayIndex);
                                // The chance is consumed only locally here; label and flag are set
                                // again from the server on the next getData.
                                isCheck=false;
                                luckSize.setText("剩余机会：0");
                                // The user left during the spin: no screen to show the prize on.
                                if (!isAdded()) return;
                                View view= getActivity().getLayoutInflater().inflate(R.layout.size_dialog_layout,null);
                                SelectDataDialog mTMyDialog=new SelectDataDialog(getActivity(),0,0,view,R.style.DialogSelect);
                                mTMyDialog.setCancelable(true);
                                mTMyDialog.show();
                                ImageView imageView=mTMyDialog.findViewById(R.id.shop_img);
                                TextView textView=mTMyDialog.findViewById(R.id.shop_size);

                                // Image and text come from the first ShowPrize entry; the text is
                                // 价值 followed by price and content, so price "50" with content "元"
                                // reads 价值50元.
                                Glide.with(getActivity()).load(datas.get(0).getImg_url()).into(imageView);
                                textView.setText("价值"+datas.get(0).getPrice()+datas.get(0).getContent());
                                TextView tvCommimt=mTMyDialog.findViewById(R.id.tv_commit);
                                tvCommimt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTMyDialog.dismiss();
                                    }
                                });
                            }
                        }, 3 * 1000);
                    }
                } else {
                    ToastUtils.showShortToast(MyApp.context, "剩余次数不够");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the chance label, isCheck and the records in line with
        // the server after the fragment returns to the foreground.
        getData();
    }

    /**
     * Opens the history dialog over logBeans; item clicks use both logBeans and
     * luckUserDataAdapter, so this relies on a PrizeLog12 response having set them.
     */
    private void showDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.select_dialog_layout, null);
        SelectDataDialog mMyDialog = new SelectDataDialog(getActivity(), 0, 0, view, R.style.DialogSelect);
        mMyDialog.setCancelable(true);
        TextView tvCancle = mMyDialog.findViewById(R.id.tv_cancel);
        TextView tvCommimt = mMyDialog.findViewById(R.id.tv_commit);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        // Confirm and cancel both only close the dialog; just tapping a day changes the shown
        // records.
        tvCommimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });

        RecyclerView rcDialog = mMyDialog.findViewById(R.id.dialog_rc);
        rcDialog.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialogRcAdapter = new DialogRcAdapter(getActivity(), logBeans);
        rcDialog.setAdapter(dialogRcAdapter);

        dialogRcAdapter.setOnItemClickListener(new DialogRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("CCTC", "onItemClick: " + position);
                // The position indexes the same logBeans list given to DialogRcAdapter, so
                // position 2 loads the third day's records into the main list and its date into
                // tvLuck.
                DataBeans = logBeans.get(position).getData();
                luckUserDataAdapter.setUserData(DataBeans);
                tvLuck.setText(logBeans.get(position).getLog_date_day());
                mMyDialog.dismiss();
            }
        });
        mMyDialog.show();

    }

    public void getData() {
        // Both requests carry this fragment as tag and the saved user id, and run independently of
        // each other, so their callbacks can arrive in either order.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "act/activity.php?m=PrizeLog12").tag(this)
                .addParams("user_id", SPUtils.getUserID()).build()
                .execute(new GenericsCallback<LuckDrawBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, "加载失败");
                    }

                    @Override
                    public void onResponse(LuckDrawBean response, int id) {
                        // Any status other than 1 leaves the earlier lists and adapters in place
                        // and only shows a toast.
                        if (response.getStatus() == 1) {
                            //数据加载
                            logBeans = response.getData().getLog();
                            // The first log group is the default day, matching the date written to
                            // tvLuck below.
                            DataBeans = response.getData().getLog().get(0).getData();
                            luckRc.setLayoutManager(new LinearLayoutManager(getActivity()));
                            luckUserDataAdapter = new LuckUserDataAdapter(getActivity(), DataBeans);
                            luckRc.setAdapter(luckUserDataAdapter);
                            tvLuck.setText(response.getData().getLog().get(0).getLog_date_day());

                          luckPerson = response.getData().getUser();
                           // An empty prize list hides the list and shows the luckPersonTv text
                           // instead; otherwise the list is shown and filled below.
                           if(luckPerson.getPrize().size()==0){
                              luckPersonRc.setVisibility(View.GONE);
                               luckPersonTv.setVisibility(View.VISIBLE);
                           }else {
                               luckPersonRc.setVisibility(View.VISIBLE);
                               luckPersonTv.setVisibility(View.GONE);
                           }


                            // The adapter is only built for a non-empty list, so with no prizes
                            // luckPersonRc keeps whatever adapter it had while hidden.
                            if (response.getData().getUser().getPrize().size() > 0) {
                                prizeBeen = response.getData().getUser().getPrize();
                                luckPersonRc.setLayoutManager(new LinearLayoutManager(getActivity()));
                                personRcAdapter = new PersonRcAdapter(getActivity(), prizeBeen);
                                luckPersonRc.setAdapter(personRcAdapter);

                            }
                        } else {
                            ToastUtils.showShortToast(MyApp.context, "加载失败");
                        }
                    }
                });
        //渲染次数
        Log.i("抽奖专区",GetRequest.Path);
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "act/activity.php?m=ShowPrize").tag(this)
                .addParams("user_id", SPUtils.getUserID()).build()
                .execute(new GenericsCallback<LuckSizeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, "加载次数失败");
                    }

                    @Override
                    public void onResponse(LuckSizeBean response, int id) {
                        // Status is compared as a string here, unlike the numeric check above; "1"
                        // gives one chance and keeps the prize data, "0" gives none, and any other
                        // value leaves the label and isCheck unchanged.
                        if (response.getStatus().equals("1")){
                            luckSize.setText("剩余机会：1");
                            isCheck=true;
                            datas=response.getData();
                        }
                       else if (response.getStatus().equals("0")){
                            luckSize.setText("剩余机会：0");
                            isCheck=false;
                        }

                    }
                });
        Log.i("抽奖次数",GetRequest.Path);
    }


}
