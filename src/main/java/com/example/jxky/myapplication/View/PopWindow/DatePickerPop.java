/*
 * Shows a full-screen dimmed pop-up with a date picker and start and end fields. Touching the
 * picker copies its current date into the start field as year-month-day. Tapping the start or end
 * field marks that field and its marker view (iv1 or iv2) in red and turns the other grey. That
 * tap only changes colours, and the picker keeps writing into the start field either way. show
 * places the window at the bottom of the screen, raised by the navigation bar height when the
 * device has one.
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

public class DatePickerPop extends PopupWindow implements View.OnClickListener {

    private TextView tv_start_time;
    private TextView tv_end_time;
    private View iv1;
    private View iv2;
    private DatePicker dp_time;
    private Context context;
    /**
     * Last values read from the picker; month keeps the picker's zero-based value.
     */
    private int year,month,day;

    public DatePickerPop(Context context) {
        super(context);
        this.context=context;
        initPop(context);
    }

    private void initPop(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.dp_popup_window,null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw=new ColorDrawable(0x7f000000);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setClippingEnabled(false);
        setOutsideTouchable(true);
        tv_start_time=view.findViewById(R.id.tv_start_time);
        tv_end_time=view.findViewById(R.id.tv_end_time);
        iv1=view.findViewById(R.id.iv1);
        iv2=view.findViewById(R.id.iv2);
        dp_time=view.findViewById(R.id.dp_time);
        FrameLayout layout=view.findViewById(R.id.parent);

        // Reads the picker on every touch and writes only into the start field. Returning false
        // leaves the touch to the picker's own scrolling. getMonth is zero-based, so one is
        // added for display.
        dp_time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                year=dp_time.getYear();
                month=dp_time.getMonth();
                day=dp_time.getDayOfMonth();
                // Fields are not zero-padded, so month value 2 and day 5 print as "-3-5".
                tv_start_time.setText(year+"-"+(month+1)+"-"+day);
                return false;
            }
        });

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
    }

    /**
     * Same placement as ChosePopWindow: the y offset is counted up from the bottom and equals the
     * navigation bar height only when the device reports having one.
     */
    public void show(View parent) {
        int NavigationBarHeight =  DeviceUtil.getNavigationBarHeight(context);
        boolean b = DeviceUtil.checkDeviceHasNavigationBar(context);
        if(b){
            showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
        }else{
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Red marks the start side; 0xffff0000 is opaque red and 0xff888888 is opaque grey for
            // the other marker.
            case R.id.tv_start_time:
                tv_start_time.setTextColor(Color.parseColor("#FF0000"));
                tv_end_time.setTextColor(Color.parseColor("#DBDBDB"));
                tv_start_time.setHintTextColor(Color.parseColor("#FF0000"));
                tv_end_time.setHintTextColor(Color.parseColor("#DBDBDB"));
                iv1.setBackgroundColor(0xffff0000);
                iv2.setBackgroundColor(0xff888888);
                break;
            // Mirror of the start case: the end field and iv2 turn red, the start field and iv1
            // turn grey.
            case R.id.tv_end_time:
                tv_start_time.setTextColor(Color.parseColor("#DBDBDB"));
                tv_end_time.setTextColor(Color.parseColor("#FF0000"));
                tv_start_time.setHintTextColor(Color.parseColor("#DBDBDB"));
                tv_end_time.setHintTextColor(Color.parseColor("#FF0000"));
                iv1.setBackgroundColor(0xff888888);
                iv2.setBackgroundColor(0xffff0000);
                break;
        }
    }
}
