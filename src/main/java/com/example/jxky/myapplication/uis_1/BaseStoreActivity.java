/*
 * Shows a filterable, paged list of service stores and lets the user pick one. doBusiness builds
 * three drop-down panels (region drill-down, service type, sort order) and a content list. Each
 * panel choice resets the page index, updates the shared filter fields and calls Refresh to reload
 * the first page. The same fields (region, skill, tj, pf, sales_sort, jl and the intent values)
 * feed both Refresh and the load-more request fired at the list's end, so both requests carry the
 * current filter. Picking a store returns its id, name and coordinates as the activity result, or
 * in "vipCar" mode opens a map for it.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.StringUtils;
import com.example.jxky.myapplication.uis_2.map.MapActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.my.views.library.CustomView.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

public class BaseStoreActivity extends MyBaseAcitivity {
    /**
     * Receives the tapped store's bean when skill is "16"; on that path the activity neither sets
     * a result nor finishes.
     */
    BaseDataListBean.DataBean xBean;
    public String repairs;
    public String rescue;
    public String tj;
    public String sales_sort;
    public String from;
    public String pf;
    /**
     * Read from the intent with -1 as the default when the extra is absent.
     */
    public Double total;
    public String mark;
    public String repair_id;
    public List<BaseDataBean.DataBean> priceList;
    public String carName;
    /**
     * Sent as the nearby parameter; only the distance sort gives it a non-empty value.
     */
    public String jl;
    /**
     * Tag chip backgrounds; one is picked at random each time a tag is bound.
     */
    private final int[] colArry = new int[]{0xffffa101, 0xff6dc6ff, 0xff9ac401};
    /**
     * Place name sent as the address parameter and shown as the first header; starts as the
     * located city and is replaced by the city chosen in the first panel.
     */
    private String region;
    private String[] headers;
    public String skill;
    /**
     * Panels in header order: region, service type, sort; setDropDownMenu pairs them with headers
     * by position.
     */
    private List<View> popupViews = new ArrayList<>();
    private List<BaseDataListBean.DataBean> beanlist;
    private CommonAdapter<BaseDataListBean.DataBean> adapter;
    @BindView(R.id.paint_drop_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_empty_paint_repair)
    TextView tv_empty;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.rl_paint_repair_parent)
    RelativeLayout parent;
    /**
     * Page number sent with each request: 0 for a fresh load, 1 after a non-empty first page, then
     * incremented by each non-empty load-more.
     */
    private int mCurrentPageIndex;
    /**
     * Province name from the first level of the region panel, used only for the special case when
     * an area is picked.
     */
    private String cityName;

    /**
     * Reads the located city at construction, so the first header and the first request both use
     * it.
     */
    public BaseStoreActivity() {
        region = SPUtils.getLocatingCity();
    }

    @Override
    public void initParms(Bundle parms) {
        Intent intent = getIntent();
        // The intent's skill seeds the service filter until the user picks a type; the value "16"
        // also switches rows to price display.
        skill = intent.getStringExtra("skill");
        total = intent.getDoubleExtra("total", -1);
        repair_id = intent.getStringExtra("repair_id");
        repairs = intent.getStringExtra("repairs");
        rescue = intent.getStringExtra("rescue");
        mark = intent.getStringExtra("mark");
        from = intent.getStringExtra("from");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_base_md;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("选择门店");
        // headers must exist before initDroup, which passes them to setDropDownMenu; the first tab
        // shows the region held at this moment.
        headers = new String[]{region, "服务类型", "推荐排序"};
        initDroup();

    }

    @OnClick(R.id.iv_goback)
    public void back() {
        onBackPressed();
    }

    private void initDroup() {

        // Each CityInfoBean carries its own nested getCityList, which supplies the next level of
        // the drill-down.
        final List<CityInfoBean> ProvinceList = CityListLoader.getInstance().getProListData();
        // One RecyclerView serves all three region levels by swapping its adapter: provinces, then
        // the chosen province's cities, then that city's areas.
        final RecyclerView recy1 = new RecyclerView(this);
        recy1.setBackgroundColor(Color.WHITE);
        recy1.setLayoutManager(new LinearLayoutManager(this));
        recy1.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        CommonAdapter<CityInfoBean> ProvinceAdapter = new CommonAdapter<CityInfoBean>(this, R.layout.tag_tv_itme, ProvinceList) {
            @Override
            protected void convert(ViewHolder holder, CityInfoBean bean, int position) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv = holder.getView(R.id.tv_tag_item);
                tv.setLayoutParams(layoutParams);
                tv.setPadding(20, 20, 0, 20);
                tv.setText(bean.getName());
            }

        };
        recy1.setAdapter(ProvinceAdapter);
        ProvinceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                final CityInfoBean cityInfoBean = ProvinceList.get(position);
                // Only the province name is kept here; region stays unchanged until a city is
                // picked.
                cityName = cityInfoBean.getName();
                final List<CityInfoBean> cityList = cityInfoBean.getCityList();

                CommonAdapter<CityInfoBean> CityAdapter = new CommonAdapter<CityInfoBean>(MyApp.getInstance(), R.layout.tag_tv_itme, cityList) {
                    @Override
                    protected void convert(ViewHolder holder, CityInfoBean cityInfoBean, int position) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView tv = holder.getView(R.id.tv_tag_item);
                        tv.setLayoutParams(layoutParams);
                        tv.setPadding(20, 20, 0, 20);
                        tv.setText(cityInfoBean.getName());
                    }

                };
                // Swapping the adapter replaces the province rows in place with the cities while
                // the menu stays open.
                recy1.setAdapter(CityAdapter);
                CityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        final CityInfoBean cityInfoBean = cityList.get(position);
                        final List<CityInfoBean> cityList1 = cityInfoBean.getCityList();
                        // region takes the city's name, not the area's; this city name is what
                        // gets saved and sent.
                        region = cityInfoBean.getName();
                        CommonAdapter<CityInfoBean> AreaAdapter = new CommonAdapter<CityInfoBean>(MyApp.getInstance(),
                                R.layout.tag_tv_itme,
                                cityList1) {
                            @Override
                            protected void convert(ViewHolder holder, CityInfoBean cityInfoBean, int position) {
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                TextView tv = holder.getView(R.id.tv_tag_item);
                                tv.setLayoutParams(layoutParams);
                                tv.setPadding(20, 20, 0, 20);
                                tv.setText(cityInfoBean.getName());
                            }

                        };
                        recy1.setAdapter(AreaAdapter);
                        AreaAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                                // The area's name only labels the tab; the request still filters
                                // by the city held in region.
                                final CityInfoBean cityInfoBean1 = cityList1.get(position);
                                String area = cityInfoBean1.getName();
                                mDropDownMenu.setTabText(area);
                                mDropDownMenu.closeMenu();
                                // Saves the chosen city under the "city" key; commit writes
                                // synchronously before the reload starts.
                                SharedPreferences.Editor editor = MyApp.sp.edit();
                                editor.putString("city", region);
                                editor.commit();
                                // Restores the province level so that reopening the panel starts
                                // from the top.
                                recy1.setAdapter(ProvinceAdapter);
                                // Resets paging so the reload fetches the first page.
                                mCurrentPageIndex = 0;
                                // Picking the 不限 entry under 云南省 sends the province name instead
                                // of that entry, e.g. 云南省 then 不限 sends 云南省; any other pick sends
                                // the city name unchanged.
                                if (cityName.equals("云南省") && region.equals("不限")) {
                                    region = "云南省";
                                    Refresh(region);
                                } else {
                                    Refresh(region);
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Service type labels; the chosen position selects the skill code sent to the server.
        final String[] data2 = {"不限", "车辆救援", "汽车养护", "清洗美容", "划痕补漆", "代客审车"};
        List<String> list2 = Arrays.asList(data2);
        final RecyclerView recy2 = new RecyclerView(this);
        recy2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        recy2.setBackgroundColor(Color.WHITE);
        recy2.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<String> adapter2 = new CommonAdapter<String>(MyApp.getInstance(), R.layout.tag_tv_itme, list2) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv = holder.getView(R.id.tv_tag_item);
                tv.setLayoutParams(layoutParams);
                tv.setPadding(20, 20, 0, 20);
                tv.setText(s);
            }

        };
        recy2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mDropDownMenu.setTabText(data2[position]);
                mDropDownMenu.closeMenu();
                mCurrentPageIndex = 0;
                // Position 0 clears skill to "", positions 1 to 5 give "8", "9", "15", "16", "20".
                // Position 4 gives "16", which also switches rows to price display and changes
                // what the choose button does.
                switch (position) {
                    case 0:
                        skill = "";
                        break;
                    case 1:
                        skill = "8";
                        break;
                    case 2:
                        skill = "9";
                        break;
                    case 3:
                        skill = "15";
                        break;
                    case 4:
                        skill = "16";
                        break;
                    case 5:
                        skill = "20";
                        break;
                }
                // Reloads with the region currently held, so the place filter is kept.
                Refresh(region);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Sort labels; the chosen position decides which of the sort fields is set.
        final String[] data3 = {"推荐排序", "评分排序", "销量排序", "距离排序"};
        List<String> list3 = Arrays.asList(data3);
        final RecyclerView recy3 = new RecyclerView(this);
        recy3.setLayoutManager(new LinearLayoutManager(this));
        recy3.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recy3.setBackgroundColor(Color.WHITE);
        CommonAdapter<String> adapter3 = new CommonAdapter<String>(MyApp.getInstance(), R.layout.tag_tv_itme, list3) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv = holder.getView(R.id.tv_tag_item);
                tv.setLayoutParams(layoutParams);
                tv.setPadding(20, 20, 0, 20);
                tv.setText(s);
            }

        };
        recy3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mDropDownMenu.setTabText(data3[position]);
                mDropDownMenu.closeMenu();
                mCurrentPageIndex = 0;
                // After each pick exactly one of tj, pf, sales_sort and jl is non-empty and the
                // others are cleared, so earlier sorts never combine. Before any pick all four are
                // null.
                switch (position) {
                    case 0:
                        tj = "desc";
                        pf = "";
                        sales_sort = "";
                        jl = "";
                        break;
                    case 1:
                        pf = "desc";
                        sales_sort = "";
                        jl = "";
                        tj = "";
                        break;
                    case 2:
                        sales_sort = "desc";
                        pf = "";
                        jl = "";
                        tj = "";
                        break;
                    case 3:
                        // Distance sort sends this value as nearby; it is the last case, so the
                        // missing break has no effect.
                        jl = "10000";
                        pf = "";
                        tj = "";
                        sales_sort = "";
                }
                Refresh(region);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Insertion order must match headers: region, service type, sort.
        popupViews.add(recy1);
        popupViews.add(recy2);
        popupViews.add(recy3);
        // Content list shown beneath the menu; initRecy gives it its adapter and scroll paging.
        final RecyclerView recylceriview = new RecyclerView(this);
        recylceriview.setLayoutManager(new LinearLayoutManager(this));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        recylceriview.setLayoutAnimation(animation);
        recylceriview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The menu takes the headers, the three panels and the content view.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recylceriview);
        // Loads page 0 before initRecy creates the adapter; onResponse writes to that adapter, so
        // initRecy must have run by the time a response is delivered.
        Refresh(region);
        initRecy(recylceriview);
    }

    /**
     * Requests page mCurrentPageIndex (10 per page) with all current filters plus the stored
     * location and user id, then replaces the list contents. Callers reset mCurrentPageIndex to 0
     * first, so this fetches the first page.
     */
    private void Refresh(String region) {

        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=quick")
                .tag(this)
                .addParams("address", region)
                .addParams("skill", skill)
                .addParams("repair", repairs)
                .addParams("rescue", rescue)
                .addParams("current", SPUtils.getLocation())
                .addParams("user_id", SPUtils.getUserID())
                .addParams("sales_sort", sales_sort)
                .addParams("tj", tj)
                .addParams("nearby", jl)
                .addParams("mark", mark)
                .addParams("pf", pf)
                .addParams("page", String.valueOf(mCurrentPageIndex))
                .addParams("pagesize", "10")
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    // A failed request leaves the list and the empty view as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(final BaseDataListBean response, int id) {
                        // beanlist is reassigned to the response's list; the load-more path
                        // appends to this object and the click handlers read stores from it.
                        beanlist = response.getData();
                        adapter.add(beanlist, true);
                        // An empty first page shows the empty view and leaves the page index at 0.
                        if (beanlist.size() == 0) {
                            tv_empty.setVisibility(View.VISIBLE);
                        } else {
                            tv_empty.setVisibility(View.GONE);
                            // The next load-more asks for page 1, the one after page 0.
                            mCurrentPageIndex = 1;
                        }
                    }

                });

        // Logs the static GetRequest.Path right after the request is queued.
        Log.i("通用门店", GetRequest.Path);
    }

    /**
     * Builds the store adapter over beanlist and attaches the scroll listener that loads further
     * pages.
     */
    private void initRecy(final RecyclerView recyclerView) {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // A fresh empty list backs the adapter until the first response arrives.
        beanlist = new ArrayList<>();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CommonAdapter<BaseDataListBean.DataBean>(MyApp.context, R.layout.md_item, beanlist) {
            @Override
            protected void convert(ViewHolder holder, final BaseDataListBean.DataBean dataBean, final int position) {
                // Loads an image only when the URL isn't the empty string; otherwise the image
                // view is left as it is.
                if (!"".equals(dataBean.getImg())) {
                    ImageView iv_md = holder.getView(R.id.iv_md);
                    // Scales the image to 280×240 and shows bucket_no_picture if loading fails.
                    Glide.with(mContext).load(dataBean.getImg()).override(280, 240).error(R.drawable.bucket_no_picture).into(iv_md);
                }
                TextView tv_type = holder.getView(R.id.tv_md_type);
                tv_type.setText(dataBean.getShop_type());
                // Colours the type badge for four known shop types; any other type leaves the
                // badge background untouched.
                if ("一般合作店".equals(dataBean.getShop_type())) {
                    tv_type.setBackgroundColor(Color.parseColor("#90c30f"));
                } else if ("社区中心店".equals(dataBean.getShop_type())) {
                    tv_type.setBackgroundColor(Color.parseColor("#ffa322"));
                } else if ("城市中心店".equals(dataBean.getShop_type())) {
                    tv_type.setBackgroundColor(Color.parseColor("#fa3314"));
                } else if ("线下服务店".equals(dataBean.getShop_type())) {
                    tv_type.setBackgroundColor(Color.parseColor("#5eb9f3"));
                }
                holder.setText(R.id.tv_md_name, dataBean.getShop_name());
                holder.setText(R.id.tv_md_pf, dataBean.getShop_pf() + "分");
                ImageView iv_pf = holder.getView(R.id.iv_md_pf);

                // Shop_pf is parsed as a number, so a non-numeric score throws here. Each band
                // picks one icon: 3.5 falls in [3,4) and shows pf4, exactly 5 shows pf6, and a
                // score below 1 or above 5 sets no icon.
                double pf = Double.parseDouble(dataBean.getShop_pf());
                if (pf >= 1 && pf < 2) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf2);
                } else if (pf >= 2 && pf < 3) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf3);
                } else if (pf >= 3 && pf < 4) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf4);

                } else if (pf >= 4 && pf < 5) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf5);

                } else if (pf == 5) {
                    iv_pf.setImageResource(R.drawable.stor_list_icon_pf6);

                }
                TextView tv_order_number = holder.getView(R.id.tv_md_order_number);
                // Renders the order count in red via an HTML font tag.
                tv_order_number.setText(Html.fromHtml("订单数 <font color='#E22018'>" + dataBean.getSales_count() + "</font>"));
                holder.setText(R.id.tv_md_address, dataBean.getShop_address());

                RecyclerView recy_tag = holder.getView(R.id.recy_tag);
                TextView tv_pice = holder.getView(R.id.tv_reparir_pice);
                // With skill "16" the row shows the seal price in large type instead of the tag
                // chips.
                if ("16".equals(skill)) {
                    recy_tag.setVisibility(View.GONE);
                    tv_pice.setVisibility(View.VISIBLE);
                    tv_pice.setText(Html.fromHtml("¥<big>" + dataBean.getSeal_price() + "</big>"));

                } else {
                    tv_pice.setVisibility(View.GONE);
                    recy_tag.setVisibility(View.VISIBLE);
                    // Tag chips are laid out in a grid of 10 columns.
                    recy_tag.setLayoutManager(new GridLayoutManager(MyApp.context, 10));
                    String tag = dataBean.getTag();
                    // Tags arrive as one comma-separated string, so "a,b,c" gives three chips; a
                    // null or empty tag sets no adapter on recy_tag.
                    if (tag != null && !tag.isEmpty()) {
                        String[] tagStr = tag.split(",");
                        List<String> strlist = Arrays.asList(tagStr);
                        CommonAdapter<String> tagAdapter = new CommonAdapter<String>(MyApp.context, R.layout.tag_tv_itme, strlist) {
                            @Override
                            protected void convert(ViewHolder holder, String s, int position) {
                                TextView tv = holder.getView(R.id.tv_tag_item);
                                // The colour is re-picked on every bind, so a chip's colour can
                                // change when its row is rebound.
                                int randoum = new Random().nextInt(colArry.length);
                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                p.setMargins(0, 0, 5, 0);
                                tv.setText(s);
                                tv.setLayoutParams(p);
                                tv.setTextSize(10f);
                                tv.setPadding(3, 0, 3, 0);
                                tv.setTextColor(Color.WHITE);
                                tv.setBackgroundColor(colArry[randoum]);
                            }
                        };
                        recy_tag.setAdapter(tagAdapter);
                    }
                }

                // A null rounding result leaves the distance text unset.
                String distance = StringUtils.rounding(dataBean.getDistance());
                if (distance != null) {
                    holder.setText(R.id.tv_md_distance, distance + "Km");
                }
                TextView tv_chose = holder.getView(R.id.tv_chose_md);
                TextView tv_chose_map = holder.getView(R.id.tv_chose_map);
                // "vipCar" mode shows only the map button; every other mode shows the choose
                // button.
                if ("vipCar".equals(from)) {
                    tv_chose_map.setVisibility(View.VISIBLE);
                    tv_chose_map.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the store from beanlist at the position captured when the row
                            // was bound.
                            BaseDataListBean.DataBean bean = beanlist.get(position);
                            String name = bean.getShop_name();
                            // MapActivity receives the shop name under "shopAddress" together with
                            // the shop's longitude and latitude.
                            Intent intent = new Intent(MyApp.context, MapActivity.class);
                            intent.putExtra("shopAddress", name);
                            intent.putExtra("lon", bean.getCoordinate_Longitude());
                            intent.putExtra("lat", bean.getCoordinate_Latitude());
                            startActivity(intent);
                        }
                    });
                } else {
                    tv_chose.setVisibility(View.VISIBLE);
                    tv_chose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseDataListBean.DataBean bean = beanlist.get(position);
                            String name = bean.getShop_name();
                            String id = bean.getID();
                            // With skill "16" the store is only kept in xBean and the activity
                            // stays open; otherwise its id, name and coordinates go back as
                            // RESULT_OK and the activity finishes.
                            if ("16".equals(skill)) {
                                xBean = dataBean;
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("mdID", id);
                                intent.putExtra("name", name);
                                intent.putExtra("Longitude", bean.getCoordinate_Longitude());
                                intent.putExtra("Latitude", bean.getCoordinate_Latitude());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                    });
                }

            }

        };
        recyclerView.setAdapter(adapter);
        // Load-more triggers when scrolling stops with the last item visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = manager.findLastVisibleItemPosition();
                    // E.g. with 10 items loaded getItemCount is 10, so stopping with position 9
                    // visible qualifies.
                    if (lastVisiblePosition >= manager.getItemCount() - 1) {

                        // Repeats Refresh's query with the same filter fields but the current page
                        // index, so it depends on Refresh having set that index.
                        OkHttpUtils.get().url(ConstantUrl.baseUrl + "mindex/action_index.php?m=quick").tag(this).addParams("address", region).
                                addParams("repair", repairs).addParams("skill", skill).addParams("rescue", rescue).addParams("current", SPUtils.getLocation()).addParams("user_id", SPUtils.getUserID()).
                                addParams("sales_sort", sales_sort).addParams("tj", tj).addParams("mark", mark).addParams("nearby", jl).addParams("pf", pf).
                                addParams("page", String.valueOf(mCurrentPageIndex)).addParams("pagesize", "10").build().execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(BaseDataListBean response, int id) {
                                List<BaseDataListBean.DataBean> lists = response.getData();
                                // A non-empty page is appended to beanlist, the whole list is
                                // handed to the adapter and the index advances, e.g. loading page
                                // 1 moves it to 2. An empty page only shows a toast that
                                // everything is loaded.
                                if (lists.size() > 0) {
                                    beanlist.addAll(lists);
                                    adapter.add(beanlist, true);
                                    mCurrentPageIndex++;
                                } else {
                                    ToastUtils.showShortToast(MyApp.getInstance(), "已经全部为您加载完毕");
                                }
                            }
                        });
                    }
                }
                // Runs on every scroll state change, logging the last request path even when no
                // request was made here.
                Log.i("门店加载更多", GetRequest.Path);
            }
        });
    }
}
