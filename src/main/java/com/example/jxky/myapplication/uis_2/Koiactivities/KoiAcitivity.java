/*
 * Hosts the Koi activity fragments in main_container and switches among them from bottom radio
 * buttons. fragmentManager and the fragment fields must be set before setTabSelection runs, so
 * doBusiness assigns them first, recovering any fragments already attached under tags koi_0 to
 * koi_3 so a recreated activity reuses them instead of adding duplicates. Each tab click recolours
 * the buttons, changes the title and calls setTabSelection, which hides every known fragment and
 * then shows or creates the requested one in one transaction.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment.KoiHomeFragment;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment.ListFragment;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment.LuckdrawFragment;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment.RankingFragment;

public class KoiAcitivity extends MyBaseAcitivity implements View.OnClickListener  {
    /**
     * Fragment Manager
     */
    private FragmentManager fragmentManager;

    private FrameLayout main_container;

    private RadioButton rb1, rb2, rb3,rb4;
    /**
     * 用于对Fragment进行管理
     */
    private KoiHomeFragment koiHomeFragment;
    /**
     * Each fragment field stays null until its tab is first shown or a tagged fragment is found in
     * doBusiness; hideFragments and setTabSelection both branch on that null.
     */
    private LuckdrawFragment luckdrawFragment;
    private ListFragment listFragment;
    private RankingFragment rankingFragment;
    private TextView imgBack, tvTitle;
    private RadioGroup rg;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {

        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.koi_activity;
    }

    @Override
    public void doBusiness(Context mContext) {

        initView();
        fragmentManager = getFragmentManager();
        // A null lookup result just means that fragment is created on first selection.
        koiHomeFragment = (KoiHomeFragment) fragmentManager.findFragmentByTag("koi_0");
        listFragment = (ListFragment) fragmentManager.findFragmentByTag("koi_1");
        luckdrawFragment = (LuckdrawFragment) fragmentManager.findFragmentByTag("koi_2");
        rankingFragment = (RankingFragment) fragmentManager.findFragmentByTag("koi_3");
        // 第一次启动时选中第0个tab
        setTabSelection(0);
    }

    private void initView() {
        main_container = (FrameLayout) findViewById(R.id.main_container);

        imgBack = (TextView) findViewById(R.id.tv_actionbar_back);
        // The back view's text is cleared, but it still takes clicks and finishes the activity.
        imgBack.setText("");
        tvTitle= (TextView) findViewById(R.id.tv_actionbar_title);
        tvTitle.setText("锦鲤活动");
        tvTitle.setVisibility(View.VISIBLE);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);

       imgBack.setOnClickListener(this);
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        rb3.setOnClickListener(this);
        rb4.setOnClickListener(this);

        rg = (RadioGroup) findViewById(R.id.rg_bottom);


    }


    @Override
    public void onClick(View v) {
        // rb1 selects index 0 (home), rb2 index 2 (luck draw) and rb4 index 1 (list); the selected
        // button turns #fee32b and the other two turn white, and the title changes to match.
        switch (v.getId()) {
            case R.id.rb1:
                rb1.setTextColor(Color.parseColor("#fee32b"));
                rb2.setTextColor(Color.parseColor("#ffffff"));
                rb4.setTextColor(Color.parseColor("#ffffff"));
                tvTitle.setText("锦鲤活动");
                setTabSelection(0);
                break;
            case R.id.rb2:
                rb2.setTextColor(Color.parseColor("#fee32b"));
                rb1.setTextColor(Color.parseColor("#ffffff"));
                rb4.setTextColor(Color.parseColor("#ffffff"));
                tvTitle.setText("抽奖专区");
                setTabSelection(2);
                break;
            case R.id.rb4:
                rb4.setTextColor(Color.parseColor("#fee32b"));
                rb2.setTextColor(Color.parseColor("#ffffff"));
                rb1.setTextColor(Color.parseColor("#ffffff"));
                tvTitle.setText("活动排行");
                setTabSelection(1);

                break;
            // finish() closes the activity instead of switching tabs.
            case R.id.tv_actionbar_back:
                finish();

                break;
        }

    }
    /**
     * 根据传入的index参数来设置选中的tab页面
     *
     * @param index 为选中页面的索引
     */
    private void setTabSelection(int index) {
        clearSelection();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先将所有的Fragment隐藏，以防止重叠
        hideFragments(transaction);
        // Index 0 is home, 1 is list, 2 is luck draw and any other value is ranking; a fragment is
        // added with its koi_ tag the first time (so doBusiness can find it after recreation) and
        // only shown after that.
        switch (index) {
            case 0:
                // 首次选中时创建并添加，之后直接显示
                if (koiHomeFragment == null) {

                    koiHomeFragment = new KoiHomeFragment();
                    transaction.add(R.id.main_container, koiHomeFragment, "koi_0");
                } else {
                    transaction.show(koiHomeFragment);
                }
                break;

            case 1:
                if (listFragment == null) {
                    listFragment = new ListFragment();
                    transaction.add(R.id.main_container, listFragment, "koi_1");
                } else {
                    transaction.show(listFragment);
                }
                break;

            case 2:
                if (luckdrawFragment == null) {
                    luckdrawFragment = new LuckdrawFragment();
                    transaction.add(R.id.main_container, luckdrawFragment, "koi_2");
                } else {
                    transaction.show(luckdrawFragment);
                }
                break;
            default:
                if (rankingFragment == null) {
                    rankingFragment = new RankingFragment();

                    transaction.add(R.id.main_container, rankingFragment, "koi_3");

                } else {
                    transaction.show(rankingFragment);
                }
                break;
        }
        // commit() schedules the transaction, so the hides and the show or add apply together on
        // the main thread rather than immediately.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments not yet created are skipped, since hide needs an existing instance.
        if (koiHomeFragment != null) {
            transaction.hide(koiHomeFragment);
        }
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        if (luckdrawFragment != null) {
            transaction.hide(luckdrawFragment);
        }
        if (rankingFragment != null) {
            transaction.hide(rankingFragment);
        }
    }

    private void clearSelection() {

    }
}
