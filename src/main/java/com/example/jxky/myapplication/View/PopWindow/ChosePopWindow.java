/*
 * Offers two caller-supplied choices and a cancel button in a full-screen pop-up over a
 * translucent dark background, and hands the chosen text back through the ChoseResult callback.
 * The constructor stores the two strings and builds the view. setChoeeResult must be called before
 * either choice is tapped, because onClick calls cr without a null check. show anchors the window
 * to the bottom of the screen, raised by the navigation bar height when the device has one.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;

public class ChosePopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Set through setChoeeResult; receives the text of whichever choice was tapped.
     */
    public ChoseResult cr;
    private String string1,string2;
    
    public interface ChoseResult{
        public void getResult(String result);
    }
    
    public ChosePopWindow(Context context,String string1,String string2) {
        super(context);

        this.string1=string1;
        this.string2=string2;
        initPop(context);
    }

    public void setChoeeResult(ChoseResult cr){
        this.cr=cr;
    }

    private void initPop(Context context) {
        View popView = LayoutInflater.from(context).inflate(R.layout.chose_pop_layout, null);
        TextView tv_chose1=popView.findViewById(R.id.tv_chose_pop1);
        TextView tv_chose2=popView.findViewById(R.id.tv_chose_pop2);
        TextView tv_cancle=popView.findViewById(R.id.tv_chose_cancle);

        setContentView(popView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);

        // ARGB black with alpha 0x3f out of 0xff, so the screen behind is dimmed lightly.
        ColorDrawable dw=new ColorDrawable(0x3f000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dismiss when the touch is released above the content area
                int height=popView.findViewById(R.id.ll_chose_parent).getTop();
                int y=(int)event.getY();

                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        ChosePopWindow.this.dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including touches that do
                // not dismiss.
                return true;
            }
        });

        tv_chose1.setText(string1);
        tv_chose2.setText(string2);
        tv_chose1.setOnClickListener(this);
        tv_chose2.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    /**
     * The context is used only to look up the navigation bar; the y offset is counted up from the
     * bottom edge because of Gravity.BOTTOM.
     */
    public void show(View parent, Context context) {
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
            case R.id.tv_chose_pop1:
                // Dismisses first, then reports string1 exactly as it was passed to the
                // constructor.
                dismiss();
                cr.getResult(string1);
                break;
            case R.id.tv_chose_pop2:
                dismiss();
                cr.getResult(string2);
                break;
            // Cancel only dismisses; the callback is not called, so the caller gets no result.
            case R.id.tv_chose_cancle:
                dismiss();
                break;
        }
    }
}
