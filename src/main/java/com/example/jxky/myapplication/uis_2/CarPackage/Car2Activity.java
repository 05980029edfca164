/*
 * Hosts a three-step car pick: the car name from the "carName" extra is shown, and a pager holds
 * PlFragment, NfFragment and PzFragment in that order. The action-bar title follows the page,
 * asking in turn for displacement, year and configuration. The strPl, nfId and pzId fields and
 * their accessors are public, as is ChoseVp for moving the pager, so other code can keep each
 * page's pick on the activity and advance the steps. Nothing in this class reads those three
 * fields itself.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.NoScollViewPager;

import java.util.ArrayList;
import java.util.List;

public class Car2Activity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.vp_car2)
    NoScollViewPager vp;
    @BindView(R.id.tv_car2_name)
    TextView tv_name;
    /**
     * Car name from the launching intent; if the extra is absent it is null and the name view
     * shows blank.
     */
    private String carName;
    private String strPl;
    private String nfId;
    private String pzId;

    @Override
    public void initParms(Bundle parms) {
        carName = getIntent().getStringExtra("carName");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car2;
    }

    @Override
    public void doBusiness(Context mContext) {
        //显示选中的名字
        tv_name.setText(carName);
        initVp();
        // The page listener is attached after the pager is set to page 0, so it never reports that
        // first page; this sets the first title by hand.
        if(vp.getCurrentItem()==0){
            tv_title.setText("请选择排量");
        }
    }

    private void initVp() {
        List<Fragment> fragments =new ArrayList<>();
        fragments.add(new PlFragment());
        fragments.add(new NfFragment());
        fragments.add(new PzFragment());
        // Pages are indexed 0 to 2 in list order, and getItem and getCount both read the list
        // captured here. Adding a page means adding it to this list and adding a title case in
        // onPageSelected.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vp.isCanScoll(true);
        vp.setCurrentItem(0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only indexes 0, 1 and 2 change the title; any other index keeps the previous
                // one.
                if(position==0){
                    tv_title.setText("请选择排量");
                }else if(position==1){
                    tv_title.setText("请选择年份");
                }else if(position==2){
                    tv_title.setText("请选择配置信息");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_actionbar_back)
   public void back(){
        onBackPressed();
    }

    public String getStrPl() {
        return strPl;
    }

    public void setStrPl(String strPl) {
        this.strPl = strPl;
    }

    public String getNfId() {
        return nfId;
    }

    public void setNfId(String nfId) {
        this.nfId = nfId;
    }

    /**
     * Jumps the pager to page idx. When idx differs from the current page, onPageSelected fires
     * and updates the title.
     */
    public void ChoseVp(int idx) {
        vp.setCurrentItem(idx);
    }

    public String getPzId() {
        return pzId;
    }

    public void setPzId(String pzId) {
        this.pzId = pzId;
    }
}
