package com.youth.banner.listener;

/** Stand-in for com.youth.banner's OnBannerListener (not served here): a tap on a slide. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
