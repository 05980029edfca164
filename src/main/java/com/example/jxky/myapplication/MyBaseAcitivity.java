package com.example.jxky.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.jxky.myapplication.Util.ActivityManagerUtils;

import butterknife.ButterKnife;

/**
 * The template of every screen: onCreate hands the Intent's extras to initParms, sets the view
 * that bindView returns (or else the layout of bindLayout), binds the ButterKnife fields and
 * clicks, then calls doBusiness. Each screen is kept on ActivityManagerUtils' stack while it lives.
 */
public abstract class MyBaseAcitivity extends AppCompatActivity {

    /** Taps closer together than this (ms) are not passed by isFastClick. */
    private static final int FAST_CLICK_DELAY_TIME = 2000;
    /**
     * Starts at 0, so the first tap always passes isFastClick.
     */
    private long lastClickTime;

    /** Log tag of the screen: its class's simple name. */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Gets the Intent's extras, which are null when the screen was started without any.
     */
    public abstract void initParms(Bundle parms);

    /**
     * Return null to use the layout of bindLayout instead.
     */
    public abstract View bindView();

    public abstract int bindLayout();

    public abstract void doBusiness(Context mContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before initParms, so the screen is on the stack while it sets itself up; onDestroy
        // takes it off.
        ActivityManagerUtils.getInstance().addActivity(this);
        initParms(getIntent().getExtras());
        View view = bindView();
        if (view != null) {
            setContentView(view);
        } else {
            setContentView(bindLayout());
        }
        // Bound after setContentView, since ButterKnife looks the views up in the content just
        // set.
        ButterKnife.bind(this);
        // Runs last, when extras, view and bindings are all in place.
        doBusiness(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /** Hides the soft keyboard of the window. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /** True when the last passed tap is at least FAST_CLICK_DELAY_TIME ago; that tap is then kept. */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // With 2000 ms, taps at t, t+1500 and t+2100 give true, false, true: the wait counts from
        // the last passed tap, not from the refused one.
        if (now - lastClickTime >= FAST_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
