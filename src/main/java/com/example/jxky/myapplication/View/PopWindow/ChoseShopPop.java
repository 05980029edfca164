/*
 * Shows a full-screen dimmed form with a shop name and a date, and hands each action to an
 * UploadInfor callback set through setUploadInfor. Tapping the shop calls choseShop and then
 * closes the pop-up. Tapping the date passes that date's own TextView, so the caller can write the
 * picked date into it while the form stays open. The upload button calls upload and leaves the
 * window open. The close button, or a touch released above the form, dismisses it.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.R;

public class ChoseShopPop extends PopupWindow implements View.OnClickListener{

    private TextView tv_upload_date;
    public UploadInfor ui;
    private String names,date;

    /**
     * Implemented by the caller. Every method runs from onClick, so it must be set before the form
     * is tapped.
     */
    public interface UploadInfor{
        public void choseShop();

        public void choseDate(TextView tv_upload_date);

        public void upload();
    }
    
    public ChoseShopPop(Context context,String name,String date) {
        super(context);
        this.names=name;
        this.date=date;
        initPop(context);
    }

    public void setUploadInfor(UploadInfor ui){
        this.ui=ui;
    }

    private void initPop(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.chose_md,null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);

        // Black at alpha 0xb0, a heavier dim than the other pop-ups.
        ColorDrawable dw=new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);

        LinearLayout parent=view.findViewById(R.id.ll_parent);
        TextView tv_close=view.findViewById(R.id.tv_close);
        TextView tv_upload_shop=view.findViewById(R.id.tv_upload_shop);
        // Kept in a field because onClick passes this view to choseDate.
        tv_upload_date=view.findViewById(R.id.tv_upload_date);
        Button btn_upload=view.findViewById(R.id.btn_upload_shop);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dismiss when the touch is released above the content area
                int height=parent.getTop();
                int y=(int)event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        ChoseShopPop.this.dismiss();
                    }
                }
                // Consumes every touch on the root view so that nothing behind the form receives
                // it.
                return true;
            }
        });

        tv_upload_shop.setText(names);
        tv_upload_date.setText(date);

        tv_close.setOnClickListener(this);
        tv_upload_date.setOnClickListener(this);
        tv_upload_shop.setOnClickListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_close:
                this.dismiss();
                break;
            case R.id.tv_upload_shop:
                // choseShop runs before dismiss, so the callback is called while the window is
                // still showing.
                ui.choseShop();
                this.dismiss();
                break;
            case R.id.tv_upload_date:
                // The window stays open, so the caller can update this text in place.
                ui.choseDate(tv_upload_date);
                break;
            case R.id.btn_upload_shop:
                // Does not dismiss; closing after an upload is left to the callback or the close
                // button.
                ui.upload();
                break;
        }
    }
}
