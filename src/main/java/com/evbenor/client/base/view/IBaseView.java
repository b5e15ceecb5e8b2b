/*
 * Lets presenters drive loading state, toasts and messages on a screen.
 */
package com.evbenor.client.base.view;

public interface IBaseView extends IMvpBaseView {

    void showLoading();

    void showToast(String msg);

    void hideLoading();

    void showMessage(String message);
}
