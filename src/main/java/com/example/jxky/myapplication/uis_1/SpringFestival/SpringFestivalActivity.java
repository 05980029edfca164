/*
 * Keeps each tab's fragment alive once it is created. A tab switch runs one transaction that shows
 * the chosen fragment and hides every other. TABS, the fragments array and newTab share one index
 * order. Each fragment is added under the tag "sp_tab_" plus its index, so a fragment restored by
 * the fragment manager is found again rather than added twice. doBusiness attaches the listener
 * and then checks the starting tab, which builds the first fragment.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.SpringFestival.fragment.SPEquityExchangeFragment;
import com.example.jxky.myapplication.uis_1.SpringFestival.fragment.SPGoodsFragment;
import com.example.jxky.myapplication.uis_1.SpringFestival.fragment.SPLuckyPrizeFragment;
import com.example.jxky.myapplication.uis_1.SpringFestival.fragment.SPRepairFactoryRankFragment;
import com.example.jxky.myapplication.uis_1.SpringFestival.fragment.SPTechnicianRankFragment;

/**
 * The Spring Festival event: goods, equity exchange, lucky draw, technician and repair-shop ranks
 * as five tabs in one container, showing one and hiding the rest. "from" "qydh" opens it on the
 * equity exchange.
 */
public class SpringFestivalActivity extends MyBaseAcitivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Position i here is both the index newTab builds for and the tag suffix, so reordering this
     * array means reordering newTab too.
     */
    private static final int[] TABS = {R.id.rb_sp_goods, R.id.rb_sp_equity, R.id.rb_sp_luck, R.id.rb_sp_technician, R.id.rb_sp_xlc};

    private final Fragment[] fragments = new Fragment[TABS.length];
    private String from;

    @Override
    public void initParms(Bundle parms) {
        from = getIntent().getStringExtra("from");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_spring_festival;
    }

    @Override
    public void doBusiness(Context mContext) {
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_sp_tab);
        // The listener is set before check, so the initial selection goes through onCheckedChanged
        // and gets a fragment.
        tabs.setOnCheckedChangeListener(this);
        tabs.check("qydh".equals(from) ? R.id.rb_sp_equity : R.id.rb_sp_goods);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // After recreation this array starts empty while the fragment manager may still hold
            // the old fragments. Looking them up by tag first keeps a second copy from being
            // added.
            if (fragments[i] == null) {
                fragments[i] = getFragmentManager().findFragmentByTag("sp_tab_" + i);
            }
            // An id that is not in TABS, such as -1 from a cleared group, matches nothing and
            // hides every tab.
            if (TABS[i] == checkedId) {
                if (fragments[i] == null) {
                    fragments[i] = newTab(i);
                    transaction.add(R.id.sp_container, fragments[i], "sp_tab_" + i);
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Index 4 and any index beyond it fall to the default case.
     */
    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new SPGoodsFragment();
            case 1:
                return new SPEquityExchangeFragment();
            case 2:
                return new SPLuckyPrizeFragment();
            case 3:
                return new SPTechnicianRankFragment();
            default:
                return new SPRepairFactoryRankFragment();
        }
    }
}
