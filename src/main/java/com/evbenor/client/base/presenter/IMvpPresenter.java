package com.evbenor.client.base.presenter;

/**
 * presenter的接口
 *
 */
public interface IMvpPresenter {

}
