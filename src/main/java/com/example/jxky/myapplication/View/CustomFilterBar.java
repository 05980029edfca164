/*
 * A sort bar with three labels. The first is a plain label at the start; "sales" in the centre and
 * "price" at the end each switch between ascending and descending on repeated taps. The
 * constructors load the three arrow drawables through ButterKnife and then build the labels in
 * code. Each tap recolours the labels, swaps arrow icons and reports a (sales order, price order)
 * pair to the FilterBarClick listener, with an empty string for the order that is not active.
 */
package com.example.jxky.myapplication.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.example.jxky.myapplication.R;

public class CustomFilterBar extends RelativeLayout {
    /**
     * Arrow drawables filled in by CustomFilterBar_ViewBinding during ButterKnife.bind. The
     * neutral one marks an inactive sort label; the other two show whether that label last sent
     * "asc" or "desc".
     */
    @BindDrawable(R.drawable.shop_icon_sort)
    Drawable sortIcon;
    @BindDrawable(R.drawable.shop_icon_sort2)
    Drawable sortAscIcon;
    @BindDrawable(R.drawable.shop_icon_sort3)
    Drawable sortDescIcon;

    /**
     * Toggle state for each sort label: false means the next tap on sales (flag1) or price (flag2)
     * sends "asc", and true means it sends "desc". Tapping another label does not reset them, so
     * after sales asc then price asc, a second sales tap sends desc.
     */
    private boolean flag1;
    private boolean flag2;
    /**
     * The last order chosen, readable by callers: parms1 for sales, parms2 for price. A sort tap
     * sets its own field and clears the other to an empty string, while tapping the first label
     * leaves both unchanged.
     */
    public String parms1;
    public String parms2;

    /**
     * Called on every tap with no null check, so setFilterBarClick must run before the bar can be
     * tapped.
     */
    FilterBarClick listener;
    public void setFilterBarClick(FilterBarClick f){
        this.listener = f;
    }


    public CustomFilterBar(Context context) {
        super(context);
        // Fills the three drawable fields; initView reads sortIcon, so binding has to come before
        // it in every constructor.
        ButterKnife.bind(this);
        initView(context);
    }

    public CustomFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this);
        initView(context);
    }

    public CustomFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this);
        initView(context);
    }

    private void initView(Context context) {
        // Matching the parent's height with vertical gravity keeps each label's text in the
        // vertical middle of the bar.
        RelativeLayout.LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);

        final TextView tv1 = new TextView(context);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        // The first label starts highlighted, while the two sort labels start black with the
        // neutral arrow.
        tv1.setTextColor(Color.parseColor("#F93214"));
        tv1.setGravity(Gravity.CENTER_VERTICAL);
        tv1.setLayoutParams(lp1);
        tv1.setText("综合");


        RelativeLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);

        final TextView tv2 = new TextView(context);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.CENTER_VERTICAL);
        tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortIcon,null);
        tv2.setLayoutParams(lp2);
        tv2.setText("销量");

        RelativeLayout.LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);

        final TextView tv3 = new TextView(context);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_END);
        tv3.setGravity(Gravity.CENTER_VERTICAL);
        tv3.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,sortIcon,null);
        tv3.setTextColor(Color.BLACK);
        tv3.setLayoutParams(lp3);
        tv3.setText("价格");

        addView(tv1);
        addView(tv2);
        addView(tv3);

        // Puts the highlight back on the first label, resets both arrows to neutral and reports
        // two empty strings; flag1 and flag2 keep their values.
        tv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1.setTextColor(Color.parseColor("#F93214"));
                tv2.setTextColor(Color.parseColor("#303030"));
                tv3.setTextColor(Color.parseColor("#303030"));
                tv2.setCompoundDrawablesWithIntrinsicBounds(null,null,sortIcon,null);
                tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,sortIcon,null);

                listener.click("","");
            }
        });
        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv2.setTextColor(Color.parseColor("#F93214"));
                tv1.setTextColor(Color.parseColor("#303030"));
                tv3.setTextColor(Color.parseColor("#303030"));
                tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,sortIcon,null);
                // Clears the price order so callers only see the sales order set below.
                parms2 = "";

                // Alternates on each tap: the first tap shows the ascending arrow and sends
                // ("asc", ""), and the next tap sends ("desc", "").
                if(!flag1){
                    tv2.setCompoundDrawablesWithIntrinsicBounds(null,null,sortAscIcon,null);
                    flag1 = true;
                    parms1 = "asc";
                    listener.click( "asc","");
                }else{
                    tv2.setCompoundDrawablesWithIntrinsicBounds(null,null,sortDescIcon,null);
                    flag1 = false;
                    parms1 = "desc";
                    listener.click( "desc","");
                }
            }
        });
        tv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setTextColor(Color.parseColor("#F93214"));
                tv1.setTextColor(Color.parseColor("#303030"));
                tv2.setTextColor(Color.parseColor("#303030"));
                tv2.setCompoundDrawablesWithIntrinsicBounds(null,null,sortIcon,null);
                // The same alternation for price, reported in the second argument, for example
                // ("", "asc") and then ("", "desc").
                if(!flag2){
                    tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,sortAscIcon,null);
                    flag2 = true;
                    parms2 = "asc";
                    listener.click("","asc");
                }else{
                    tv3.setCompoundDrawablesWithIntrinsicBounds(null,null,sortDescIcon,null);
                    flag2 = false;
                    // Here the listener runs before parms2 is updated, so a listener reading
                    // parms2 during this callback sees its previous value.
                    listener.click( "","desc");
                    parms2 = "desc";
                }
                // parms1 is cleared only after the listener has run in both branches, so during a
                // price callback it still holds the old sales order.
                parms1 = "";
            }
        });


    }


    /**
     * The first argument is the sales order and the second the price order; each is "asc", "desc"
     * or empty.
     */
    public interface FilterBarClick{
        void click(String filed1, String filed2);
    }
}
