package com.xk2318.emotionkeyboard.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Stand-in for com.xk2318's EmotionAdapter (not served here): the pages of the emoticon panel,
 * each an EmotionFragment with its share of the emoticons in the app's assets folder "ems".
 */
public class EmotionAdapter extends FragmentPagerAdapter {
    private final int pages;

    public EmotionAdapter(FragmentManager fm, int pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return EmotionFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pages;
    }
}
