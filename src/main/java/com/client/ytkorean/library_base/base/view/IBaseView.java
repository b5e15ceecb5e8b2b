package com.client.ytkorean.library_base.base.view;

/**
 * View层的基本功能接口
 */
public interface IBaseView extends IMvpBaseView{

    /**
     * 开启加载动画
     */
    void showLoading();

    /**
     * 隐藏加载动画
     */
    void dismissLoading();

    /*
    Toast
     */
    void showToast(String message);

    /**
     * 隐藏加载动画
     */
    void hideLoading();

    /**
     * 提示信息
     */
    void showMessage(String message);
}
