/*
 * Loads the home page's data and hands each result to the view. Each load method subscribes to one
 * request from an API factory and registers the subscription through addDisposable. It then calls
 * the matching show method or showError.
 */
package com.evbenor.client.ui.home;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.main.MainApiFactory;
import com.evbenor.client.ui.shortvideo.ShotVideoApiFactory;
import com.evbenor.client.ui.tutorial.TutorialApiFactory;

/**
 * 首页
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
	public HomePresenter(HomeContract.View view) {
		super(view);
	}

	public void loadHomeInfo() {
		addDisposable(MainApiFactory.fetchHomeInfo().subscribe(bean -> {
			// A response counts as a success only when its message is exactly "success"; any other
			// message, including null, is passed to showError as the error text.
			if ("success".equals(bean.getMsg())) {
				view.showHomeInfo(bean);
			} else {
				view.showError(bean.getMsg());
			}
		}, throwable -> view.showError(throwable.getMessage())));

	}

	public void loadShortVideos() {
		addDisposable(ShotVideoApiFactory.fetchVideoTypes(0).subscribe(bean -> {
			if ("success".equals(bean.getMsg())) {
				view.showShotVideoTypes(bean);
			} else {
				view.showError(bean.getMsg());
			}
		}, throwable -> view.showError(throwable.getMessage())));
	}

	public void loadTutorials() {
		addDisposable(TutorialApiFactory.fetchTutorialTypes(0).subscribe(bean -> {
			if ("success".equals(bean.getMsg())) {
				view.showTutorialTypes(bean);
			} else {
				view.showError(bean.getMsg());
			}
		}, throwable -> view.showError(throwable.getMessage())));
	}
}
