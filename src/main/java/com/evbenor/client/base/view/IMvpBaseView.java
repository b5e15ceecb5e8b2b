/*
 * Method-free marker bounding which view types MvpPresenter can hold.
 */
package com.evbenor.client.base.view;

public interface IMvpBaseView {

}
