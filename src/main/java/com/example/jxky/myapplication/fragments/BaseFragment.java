package com.example.jxky.myapplication.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The template of every fragment: its view is the layout of getLayoutResId, bound by ButterKnife,
 * then initData runs. onVisible runs each time the fragment comes to the user (resumed and not
 * hidden, shown again after hide, or made the current page of a ViewPager); onHidden when it goes
 * (hidden, paused, or no longer the current page).
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /** Log tag of the fragment: its class's simple name. */
    protected final String TAG = getClass().getSimpleName();
    /**
     * This is the last state reported, so onVisible and onHidden only fire on a change and never
     * twice in a row.
     */
    private boolean shown;

    public abstract int getLayoutResId();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is null until the fragment is attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after ButterKnife has bound the view fields, so it can use them.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true unless a ViewPager set it, so a fragment outside a pager
        // counts as visible once resumed.
        showing(!isHidden() && getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        showing(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide or show while the fragment is paused reports nothing; onResume reports it later.
        showing(isResumed() && !hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the fragment is resumed. Nothing fires then, and onResume
        // reports the state.
        showing(isResumed() && isVisibleToUser);
    }

    private void showing(boolean visible) {
        if (visible != shown) {
            shown = visible;
            if (visible) {
                onVisible();
            } else {
                onHidden();
            }
        }
    }

    protected void onVisible() {
    }

    protected void onHidden() {
    }
}
