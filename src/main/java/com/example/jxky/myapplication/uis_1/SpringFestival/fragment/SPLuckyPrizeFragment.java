/*
 * Runs a lottery screen: on every resume it fetches the user's prize list, recent winners and
 * remaining draw count, and that count decides whether the draw button does anything. A tap spins
 * the wheel view, stops it on a locally chosen cell after three seconds while refreshing the
 * lists, and two seconds later asks the server for the actual draw. A successful draw stores the
 * prize title and quantity in fields that the result dialog then reads. The two lists are bound to
 * adapters once, and later responses change their rows only through those adapters.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.SpringFestival.LuckPrize.LuckyMonkeyPanelView2;
import com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan.RandomUntil;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.VipBalanceActivity;
import com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage.SPLuckPrizeBean;
import com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage.SPLuckPrizesBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SPLuckyPrizeFragment extends Fragment {
    private TextView tv_actionbar_back;
    private RecyclerView recy_win;
    private LuckyMonkeyPanelView2 lucky_panel;
    private LinearLayout btn_action;
    private TextView luck_chance_size;
    private RecyclerView recy_prize;
    /**
     * Backing lists handed to the adapters at creation; responses later reassign these fields, but
     * the rows on screen change only through the adapters' add calls.
     */
    private List<SPLuckPrizeBean.DataBean.PrizeBean> prizeBeanList = new ArrayList<>();
    private List<SPLuckPrizeBean.DataBean.TheWinnersBean> theWinnersBeanList = new ArrayList<>();
    private List<SPLuckPrizeBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * Gate for the draw button: true after a response reports draws left or a successful draw,
     * false after a zero count or status "10001". It starts false, so taps before the first
     * getData response do nothing.
     */
    private boolean isCheck ;
    private int id;
    /**
     * title and num are set by a successful draw response and read only by PrizeDialog, which
     * therefore has to run after they are assigned.
     */
    private String title;
    private String num;
    private CommonAdapter<SPLuckPrizeBean.DataBean.PrizeBean> prizeAdapter;
    private CommonAdapter<SPLuckPrizeBean.DataBean.TheWinnersBean> winAdapter;
    private int stayIndex;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_luck_prize, container, false);
        initView(view);
        // The adapters must exist before onResume's getData response arrives, because that
        // response feeds rows into them.
        initRecyPrize();
        initRecyWin();
        initBtnLuckPrize();
        return view;
    }

    private void initView(View view) {
        tv_actionbar_back = view.findViewById(R.id.tv_actionbar_back);
        recy_win = view.findViewById(R.id.recy_win);
        lucky_panel = view.findViewById(R.id.lucky_panel);
        luck_chance_size = view.findViewById(R.id.luck_chance_size);
        recy_prize = view.findViewById(R.id.recy_prize);
        btn_action = view.findViewById(R.id.btn_action);
        tv_actionbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private void initBtnLuckPrize() {
        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass: with no draws left, or while the wheel reports it is
                // still running, the tap is ignored and no timers are posted.
                if (isCheck){
                    if (!lucky_panel.isGameRunning()){
                        lucky_panel.startGame();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The stop cell is picked at random here and does not come from
                                // the draw response. The getData refresh that follows re-reads the
                                // lists and count, and its request is sent before the draw request
                                // below.
                                int stayIndex = RandomUntil.getNum(0, 8);
                                lucky_panel.tryToStop(stayIndex);
                                getData();
                            }
                        }, 3000);
                        // The draw request fires 5 seconds after the click, 2 seconds after the
                        // wheel is told to stop. This gap lets the stop animation settle before
                        // the prize dialog appears. Both delayed tasks still run even if the
                        // fragment has left the screen; the draw's answer is then dropped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDataPrize();
                            }
                        }, 5000);
                    }
                }
            }
        });
    }

    private void PrizeDialog() {
        // Builds a new result dialog on each call. The inflated root is stretched to the full
        // screen width by overriding its layout params once setContentView has attached it.
        final Dialog dialog = new Dialog(getActivity(),R.style.DialogSelect);
        View v  = LayoutInflater.from(getActivity()).inflate(R.layout.luck_prize_dialog, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        v.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        // Shows the prize as the title, then "x", then the quantity; a title with num "2" reads as
        // that title followed by "x2".
        tv_title.setText(title+"x"+num);
        RelativeLayout rl_center = dialog.findViewById(R.id.rl_center);
        // Tapping the centre area closes the dialog, as does touching outside it.
        rl_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getData() {
        // Refreshes the screen state from the lottery-activity endpoint. Failures are ignored, so
        // the previous rows and isCheck stay as they were.
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/spring_festival/Lottery/Lottery_activity?")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<SPLuckPrizeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(SPLuckPrizeBean response, int id) {
                        // Only status "10000" is handled; any other status changes nothing on
                        // screen.
                        if ("10000".equals(response.getStatus())){
                            // Each list replaces the shown rows (add with true) only when it is
                            // non-empty, so an empty list keeps the rows from an earlier response.
                            if (response.getData().getPrize().size()>0){
                                prizeBeanList = response.getData().getPrize();
                                prizeAdapter.add(prizeBeanList,true);
                            }
                            if (response.getData().getThe_Winners().size()>0){
                                theWinnersBeanList = response.getData().getThe_Winners();
                                winAdapter.add(theWinnersBeanList,true);
                            }
                            if (response.getData().getGoods().size()>0){
                                goodsBeanList = response.getData().getGoods();
                            }
                            // A count above zero enables the button and shows the number; zero or
                            // less disables it and shows 0.
                            if (response.getData().getLottery_Number()>0){
                                isCheck = true;
                                luck_chance_size.setText("剩余机会:"+response.getData().getLottery_Number());
                            }else {
                                isCheck = false;
                                luck_chance_size.setText("剩余机会:0");
                            }
                        }
                    }
                });
        Log.i("抽奖页面",GetRequest.Path);
    }

    private void getDataPrize() {
        // Performs the draw itself. Errors are ignored, so isCheck and the label keep their values
        // and no dialog appears.
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"mobile_index.php/spring_festival/Lottery/Began_To_Draw?")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<SPLuckPrizesBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(SPLuckPrizesBean response, int id) {
                        if (!isAdded()) return;
                        // Success stores the prize fields and opens the dialog. isCheck stays
                        // true, and this response does not update the remaining count; only a
                        // later getData does.
                        if ("10000".equals(response.getStatus())){
                            id = response.getData().getId();
                            title = response.getData().getTitle();
                            isCheck = true;
                            num = response.getData().getNumber();
                            PrizeDialog();
                        }else if ("10001".equals(response.getStatus())){
                            isCheck = false;
                            luck_chance_size.setText("剩余机会:0");
                        }
                    }
                });
        Log.i("抽奖",GetRequest.Path);
    }

    private void initRecyPrize() {

        recy_prize.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Each row shows the prize image, the quantity, and the title inside an HTML font tag, so
        // only the title part takes the dark colour.
        prizeAdapter = new CommonAdapter<SPLuckPrizeBean.DataBean.PrizeBean>(getActivity(),R.layout.lucky_goods_prize_item,prizeBeanList) {
            @Override
            protected void convert(ViewHolder holder, SPLuckPrizeBean.DataBean.PrizeBean prizeBean, int position) {
                ImageView iv_goods = holder.getView(R.id.iv_goods);
                Glide.with(mContext).load(prizeBean.getGoods_img()).into(iv_goods);
                TextView tv_goods_title = holder.getView(R.id.tv_goods_title);
                tv_goods_title.setText(Html.fromHtml("恭喜获得：<font color='#2e2e2e'>"+prizeBean.getTitle()+"</font>"));
                holder.setText(R.id.tv_goods_num,"数量:"+prizeBean.getNumber());
            }
        };
        // Every prize row opens VipBalanceActivity whatever its position. Long presses return
        // false and are left unconsumed.
        prizeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startActivity(new Intent(getActivity(),VipBalanceActivity.class));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_prize.setAdapter(prizeAdapter);
    }

    private void initRecyWin() {

        recy_win.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
         // Winner rows are single text lines that combine the user name and the time.
         winAdapter = new CommonAdapter<SPLuckPrizeBean.DataBean.TheWinnersBean>(getActivity(),R.layout.tv_item,theWinnersBeanList) {
            @Override
            protected void convert(ViewHolder holder, SPLuckPrizeBean.DataBean.TheWinnersBean theWinnersBean, int position) {
                holder.setText(R.id.tv_title,"恭喜:  "+theWinnersBean.getUsername()+"  获得抽奖机会     "+theWinnersBean.getAdd_time());
            }
        };
        recy_win.setAdapter(winAdapter);
    }

    @Override
    public void onResume() {
        // Refreshing on each resume also updates the lists after the user returns from
        // VipBalanceActivity.
        super.onResume();
        getData();
    }
}
