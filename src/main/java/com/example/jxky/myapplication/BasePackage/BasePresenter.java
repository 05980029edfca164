package com.example.jxky.myapplication.BasePackage;

/**
 * Presenter contract; onDestroy is called when the owning activity or fragment ends so references
 * can be dropped.
 */
public interface BasePresenter {
    /**
     *
     * Module层的生存周期和 activiy、fragment 生命周期统一
     * 在生命周期结束的时候和 P 层会被回收,在这里把 P 设置为空
     *
     */
    void onDestroy();
}
