package com.example.jxky.myapplication.BasePackage;

/**
 * Callback for an asynchronous load; onSucceed gets the loaded value, onError gets the failure
 * instead.
 */
public interface BaseCallbackListener<T> {
    void onSucceed(T t);
    /**
     * 刷新数据发生异常通知 P 层刷新异常信息
     * @param throwable
     */
    void onError(Throwable throwable);
}
