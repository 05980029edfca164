/*
 * Lets the user pick a car brand from an alphabetical list, then a series for that brand, and
 * passes the choice on to Car2Activity. doBusiness wires the side bar, scroll and drawer
 * listeners. It also builds the main brand list, whose header is a grid of ten fixed brands, and
 * the series list inside the right-hand drawer. Each onResume fills the brand list from the
 * ChatDBManager database, or from the server when the database is empty. Picking a brand in either
 * place sets the shared mz, cxId and carname fields, opens the drawer and calls getCx to load its
 * series. Tapping a series starts the next screen with those fields and finishes this one.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.Adapter.RecycleCarAdapter;
import com.example.jxky.myapplication.DB.ChatDBManager;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.Carbean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.WaveSideBar.WaveSideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class ChooseCarActivity extends MyBaseAcitivity {

    @BindView(R.id.reclview_car)
    RecyclerView recyclerView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.recy_car)
    RecyclerView recy_right;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.side_bar)
    WaveSideBar sb;
    @BindView(R.id.tv_header_carName)
    TextView tv_header_carname;
    /**
     * Brand rows of the main list; refresh replaces this reference, and the brand click listener
     * reads the chosen row from it by position.
     */
    private List<Carbean.ResultBean> benalist = new ArrayList<>();
    private RecycleCarAdapter adapter;
    private CommonAdapter<Carbean.ResultBean> cxAdapter;
    /**
     * Backing list for the drawer's series adapter; getCx pushes each response through
     * cxAdapter.add instead of assigning this field.
     */
    private List<Carbean.ResultBean> cxList = new ArrayList<>();
    /**
     * Created in doBusiness and closed in onDestroy; refresh reads cached brands from it and
     * writes downloaded ones back.
     */
    private ChatDBManager db;
    /**
     * cxId, mz and carname hold the current brand: mz is its first letter, cxId its id and carname
     * its title. Both brand-click paths set them, getCx sends mz and cxId, and the series click
     * forwards all three.
     */
    private String cxId;
    private String mz;
    private String carname;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_car;
    }

    @Override
    public void doBusiness(Context mContext) {
        db = new ChatDBManager(this);
        initListener();
        inilitRecy();
        initRightAdpater();
    }

    private void initRightAdpater() {
        recy_right.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        recy_right.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each series row is one text view; its click handler captures resultBean, so that series'
        // id goes out as plId alongside the brand fields set by the last brand pick.
        cxAdapter = new CommonAdapter<Carbean.ResultBean>(MyApp.context, R.layout.tag_tv_itme, cxList) {
            @Override
            protected void convert(ViewHolder holder, final Carbean.ResultBean resultBean, int position) {
                TextView tv_tag = holder.getView(R.id.tv_tag_item);
                // Matching the parent width makes the whole row the click target, since the
                // listener sits on this text view.
                tv_tag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv_tag.setPadding(15, 15, 0, 15);
                tv_tag.setText(resultBean.getTitle());
                tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChooseCarActivity.this, Car2Activity.class);
                        intent.putExtra("carName", carname);
                        intent.putExtra("mz", String.valueOf(mz));
                        intent.putExtra("cxId", cxId);
                        intent.putExtra("plId", resultBean.getId());
                        startActivity(intent);
                        // Finishing here means backing out of Car2Activity does not return to this
                        // picker.
                        finish();
                    }
                });
            }
        };
        recy_right.setAdapter(cxAdapter);
    }


    private void initListener() {//默认不能打开抽屉
        // The drawer starts locked closed so it cannot be swiped open; it only opens through
        // openDrawer after a brand is picked, which works regardless of the lock.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // A transparent scrim keeps the brand list undimmed behind the open drawer.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        tv_title.setText("请选择品牌");//设置标题
        //侧边栏触摸事件
        sb.setOnWordsChangeListener(new WaveSideBar.onWordsChangeListener() {
            @Override
            public void wordsChange(String words) {//根据触摸字段跳转
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // "#" jumps to position 0, the hot-brand header at the top.
                if ("#".equals(words)) {
                    manager.scrollToPosition(0);
                } else {
                    // getPositionForSection takes the letter's char and returns where that
                    // letter's brands start. One is added when a header exists, because the header
                    // occupies adapter position 0. For example, if the first "D" brand is at index
                    // 4, the scroll target becomes 5.
                    int position = adapter.getPositionForSection(words.charAt(0));
                    if (adapter.getHeaderView() != null) {
                        position = position + 1;
                    }
                    // Offset 0 pins the target row to the top edge, whereas scrollToPosition only
                    // brings it into view.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        //recyclerview滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                /**
                 * 获取正在显示的第一条记录的位置，拿到该位置的item的首字母，来设置侧边WaveSideBar的位置
                 */
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int fisrt = manager.findFirstVisibleItemPosition();
                // The section comes back as an int char code, so casting it to char gives the
                // letter to highlight; for example, 66 becomes "B".
                int idex = adapter.getSectionForPosition(fisrt);
                char c = (char) idex;
                sb.setTouchIndex(String.valueOf(c));
            }
        });
        //抽屉滑动事件
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {//设置抽屉是否滑开，解开
                // Unlocking while open lets the user swipe the drawer shut; onDrawerClosed relocks
                // it so it cannot be swiped open again.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }


    private void inilitRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter wraps benalist; data arrives later through adapter.add in refresh.
        adapter = new RecycleCarAdapter(this, benalist);
        // A nested RecyclerView serves as the header holding the hot-brand grid. It is attached
        // before setAdapter and filled by addHeader right after.
        RecyclerView headerView = new RecyclerView(this);//头部的热门品牌列表
        headerView.setPadding(0, 0, 0, 10);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        addHeader(headerView);//添加头部
        adapter.setOnItemClickListener(new RecycleCarAdapter.OnItemClickListetnr() {
            @Override
            public void OnItemClick(View itemView, int position) {
                drawerLayout.openDrawer(Gravity.END);
                // The click position is used directly as an index into benalist to read the
                // brand's letter, id and title.
                mz = benalist.get(position).getLettter_first();
                cxId = benalist.get(position).getId();
                carname = benalist.get(position).getTitle();
                tv_header_carname.setText(carname);
                // getCx uses the mz and cxId just set to load this brand's series into the drawer.
                getCx();
            }
        });
    }

    private void addHeader(RecyclerView headerView) {
        // The names here, the img array and the cases of clickHeader are matched by index, so all
        // three must keep the same order and count, with ten entries each.
        String[] title = {"宝马", "大众", "别克", "福特", "本田", "标志", "奥迪", "现代", "奔驰", "雪弗兰"};
        final List<String> carNameList = Arrays.asList(title);
        // Five columns lay the ten brands out in two rows.
        headerView.setLayoutManager(new GridLayoutManager(this, 5));//设置布局管理器
        headerView.setBackgroundColor(Color.WHITE);
        final int[] img = {R.drawable.cx_img_bm, R.drawable.cx_img_dz, R.drawable.cx_img_bk, R.drawable.cx_img_ft, R.drawable.cx_img_bt,
                R.drawable.cx_list_img_bz, R.drawable.cx_img_ad, R.drawable.cx_img_xd, R.drawable.cx_img_bc, R.drawable.cx_img_xfl};
        // This local adapter is separate from the brand-list field of the same name.
        CommonAdapter<String> adapter = new CommonAdapter<String>(MyApp.context, R.layout.iv_item, carNameList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                ImageView iv = holder.getView(R.id.iv_item);
                // img[position] stays in range only while img has at least as many entries as
                // carNameList.
                iv.setImageResource(img[position]);
                TextView tv_track = holder.getView(R.id.tv_track);
                tv_track.setVisibility(View.VISIBLE);
                tv_track.setText(s);
            }
        };
        headerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clickHeader(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Maps a header grid position to the brand's letter, id and name, then opens the drawer and
     * loads its series, as a list click does. Positions outside 0 to 9 fall to default and keep
     * the previous selection.
     */
    private void clickHeader(int position) {
        switch (position) {
            case 0:
                //宝马
                mz = "B";
                cxId = "115172";
                carname = "宝马";
                break;
            case 1:
                //大众
                mz = "D";
                cxId = "133629";
                carname = "大众";
                break;
            case 2:
                //别克
                mz = "B";
                cxId = "125718";
                carname = "别克";
                break;
            case 3:
                //福特
                mz = "F";
                cxId = "145154";
                carname = "福特";
                break;
            case 4:
                //本田
                mz = "B";
                cxId = "121831";
                carname = "本田";
                break;
            case 5:
                //标志
                mz = "B";
                cxId = "124377";
                carname = "标志";
                break;
            case 6:
                //奥迪
                mz = "A";
                cxId = "112315";
                carname = "奥迪";
                break;
            case 7:
                //现代
                mz = "X";
                cxId = "189609";
                carname = "现代";
                break;
            case 8:
                //奔弛
                mz = "B";
                cxId = "119229";
                carname = "奔弛";
                break;
            case 9:
                //雪弗兰
                mz = "X";
                cxId = "191893";
                carname = "雪弗兰";
                break;
            default:
                break;
        }
        drawerLayout.openDrawer(Gravity.END);
        tv_header_carname.setText(carname);
        getCx();
    }


    /**
     * Requests the series of the selected brand, sending mz as the letter and cxId as jmz. onError
     * does nothing, so after a failed request the drawer keeps whatever series it showed before.
     */
    private void getCx() {
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "car/car_parts.php?m=menulists")
                .tag(this)
                .addParams("mz", String.valueOf(mz))
                .addParams("jmz", cxId)
                .build()
                .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Carbean response, int id) {
                        List<Carbean.ResultBean> cxList = response.getResult();
                        cxAdapter.add(cxList, true);
                    }
                });
        Log.i("车系", GetRequest.Path);
    }

    /**
     * Runs on every onResume. Brands come from the database when it has any rows; otherwise the
     * whole list (mz=all) is fetched, shown, and then stored.
     */
    private void refresh() {
        benalist = db.queryCar();
        if (benalist.size() > 0) {//如果数据库中有数据的话
            Log.i("从数据库中获取", benalist.size() + "");
            adapter.add(benalist, true);
        } else {//如果数据库中没有的话，在网络获取
            OkHttpUtils.get()
                    .url(ConstantUrl.baseUrl + "car/car_parts.php?m=menulist&mz=all")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<Carbean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                        @Override
                        public void onResponse(Carbean response, int id) {
                            benalist = response.getResult();
                            adapter.add(benalist, true);
                            //先刷新界面，再在子线程中把车品保存到数据库
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    db.addCar(benalist);
                                }
                            }).start();
                        }
                    });
        }
    }
//返回按钮
    @OnClick(R.id.tv_actionbar_back)
    public void back( ) {
        onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen rebuilds the brand list, from the database once it has been
        // filled.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database opened in doBusiness.
        db.closeDb();
    }
}
