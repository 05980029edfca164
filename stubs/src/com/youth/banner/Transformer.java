package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for com.youth.banner's Transformer (not served here): the page animations that
 * Banner.setBannerAnimation takes, as ViewPager page transformers.
 */
public enum Transformer implements ViewPager.PageTransformer {
    /** The leaving page fades and shrinks in place while the next one slides over it. */
    DepthPage {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position > 1) {
                reset(page);
                page.setAlpha(position < -1 || position > 1 ? 0 : 1);
                return;
            }
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    },
    /** Pages lie on a stack: the next page stays in place and is uncovered by the leaving one. */
    Stack {
        @Override
        public void transformPage(View page, float position) {
            reset(page);
            page.setTranslationX(position >= 0 ? page.getWidth() * -position : 0);
        }
    };

    static void reset(View page) {
        page.setAlpha(1);
        page.setTranslationX(0);
        page.setScaleX(1);
        page.setScaleY(1);
    }
}
