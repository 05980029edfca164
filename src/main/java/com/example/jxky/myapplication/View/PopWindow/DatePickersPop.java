/*
 * A full-screen popup over a half-dimmed background that holds start and end time labels, a
 * DatePicker and three wheel columns for year, month and day. The constructor inflates the layout,
 * looks up every view, fills the wheels through initData, and routes all taps to the single
 * onClick. Touching the DatePicker copies the date it currently shows into the start-time label.
 * Tapping the start or end label marks that one red and the other grey, together with its
 * indicator view. Cancel and confirm both only dismiss the popup, and show() anchors it to the
 * bottom of the screen.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class DatePickersPop extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {

    private TextView tv_start_time,tv_end_time,tv_cancel,tv_sure;
    private View iv1,iv2;
    private WheelView wv1,wv2,wv3;
    private DatePicker dp_time;
    private Context context;

    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();

    /**
     * Written only by the DatePicker touch listener; month keeps the picker's zero-based value.
     */
    private int year;
    private int month;
    private int day;

    public DatePickersPop(Context context){
        super(context);
        this.context = context;
        initPop(context);
    }

    private void initPop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dp_popup_window,null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The alpha byte 0x7f (127 of 255) makes the window's full-screen background roughly
        // half-opaque black, dimming the screen behind it.
        ColorDrawable dw = new ColorDrawable(0x7f000000);
        setBackgroundDrawable(dw);
        //设置可点击
        setFocusable(true);
        //设置弹出窗体的动画效果
        setAnimationStyle(R.style.mypopwindow_anim_style);

        // With clipping off, the MATCH_PARENT window may extend past the screen bounds instead of
        // being kept inside them.
        setClippingEnabled(false);
        setOutsideTouchable(true);

        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        iv1 = view.findViewById(R.id.iv1);
        iv2 = view.findViewById(R.id.iv2);
        wv1 = view.findViewById(R.id.wv1);
        wv2 = view.findViewById(R.id.wv2);
        wv3 = view.findViewById(R.id.wv3);
        dp_time = view.findViewById(R.id.dp_time);
        FrameLayout layout = view.findViewById(R.id.parent);
        // Returning false leaves every touch to the DatePicker, so it can still be scrolled. The
        // fields are only read from whatever date it currently shows.
        dp_time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                year = dp_time.getYear();
                month = dp_time.getMonth();
                // For example, 5 March 2019 gives year 2019, month 2 and day 5, which the label
                // shows as "2019-3-5" with no zero padding.
                day = dp_time.getDayOfMonth();
                // DatePicker months are zero-based
                tv_start_time.setText(year+"-"+(month+1)+"-"+day);
                return false;
            }
        });

        // Must run after wv1 to wv3 have been looked up, because initData calls methods on all
        // three wheels.
        initData();

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);

    }

    /**
     * Builds the label lists and copies each into an array of exactly its size. A matching size
     * lets toArray fill the given array instead of allocating a new one. The lists are fields that
     * only grow, and initData is called once per instance, from initPop.
     */
    private void initData() {
        String [] strYear = new String[1];
        String [] strDay = new String[30];
        String [] strMonth = new String[12];

        // The year column has one fixed entry, so it cannot scroll to any other year.
        list1.add("2019年");


        for (int i = 1; i <= 12; i++) {
            list2.add(i+"月");
        }
        // The day column always holds 30 entries, whatever month is selected.
        for (int i = 1; i <= 30; i++) {
            list3.add(i+"日");
        }

        try {
            strYear = list1.toArray(strYear);
            strMonth = list2.toArray(strMonth);
            strDay = list3.toArray(strDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        wv1.setViewAdapter(new ArrayWheelAdapter(context,strYear));
        wv1.setCyclic(false);
        // Visible rows equal the entry counts: 1 for the year, 12 for the months and 30 for the
        // days.
        wv1.setVisibleItems(list1.size());
        // Each wheel starts on its first entry, which is the only year, month 1 and day 1.
        wv1.setCurrentItem(0);
        wv1.addChangingListener(this);

        wv2.setViewAdapter(new ArrayWheelAdapter(context,strMonth));
        wv2.setCyclic(false);
        wv2.setVisibleItems(list2.size());
        wv2.setCurrentItem(0);
        wv2.addChangingListener(this);

        wv3.setViewAdapter(new ArrayWheelAdapter(context,strDay));
        wv3.setCyclic(false);
        wv3.setVisibleItems(list3.size());
        wv3.setCurrentItem(0);
        wv3.addChangingListener(this);
    }


    /**
     * Bottom gravity with a y offset equal to the navigation bar height places the window just
     * above the bar. The offset is 0 when the device reports no bar.
     */
    public void show(View parent) {
        int navigationBarHeight = DeviceUtil.getNavigationBarHeight(context);
        boolean b = DeviceUtil.checkDeviceHasNavigationBar(context);
        if (b){
            showAtLocation(parent, Gravity.BOTTOM, 0, navigationBarHeight);
        }else {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_start_time:
                // Hint colours change along with text colours, so a label that is still empty also
                // shows which one is selected.
                tv_start_time.setTextColor(Color.parseColor("#FF0000"));
                tv_end_time.setTextColor(Color.parseColor("#DBDBDB"));
                tv_start_time.setHintTextColor(Color.parseColor("#FF0000"));
                tv_end_time.setHintTextColor(Color.parseColor("#DBDBDB"));
                iv1.setBackgroundColor(Color.RED);
                iv2.setBackgroundColor(Color.GRAY);
                break;
            case R.id.tv_end_time:
                tv_start_time.setTextColor(Color.parseColor("#DBDBDB"));
                tv_end_time.setTextColor(Color.parseColor("#FF0000"));
                tv_start_time.setHintTextColor(Color.parseColor("#DBDBDB"));
                tv_end_time.setHintTextColor(Color.parseColor("#FF0000"));
                iv1.setBackgroundColor(Color.GRAY);
                iv2.setBackgroundColor(Color.RED);
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            // Confirm passes nothing out; the chosen date stays in the labels and fields.
            case R.id.tv_sure:
                dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * The three wheels register this listener, but a wheel change does not alter any state.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }
}
