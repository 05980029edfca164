package com.example.jxky.myapplication.BasePackage;

/**
 * View side of MVP; the presenter decides when each of these is called, so the view only renders
 * state.
 */
public interface MvpViewInterface<T> {

    /**
     * 应该使自己的 View 依赖 P 层，其中的方法都是由 P 控制
     *
     * 数据有 M 层去异步刷新，请求拿取,刷新结束的时候由 P 层
     * 通知 view 时，调用 showData 数据
     * @param t 泛型
     */
    void showData(T t);

    //加载异常，一般自定义 应该在 Module 层加载数据的时候抛出一个
    //数据请求异常，让控制权分散到 P 层，因为在 Api 里面抛出异
    //常在实际开发中会把 Module 层写的臃肿
    void showErro();

    //loading 加载
    void showLoading();

    //关闭 loading 加载
    void closeLoading();
}
