/*
 * Exposes each welfare endpoint as a static call that builds the Retrofit service for the default
 * base URL and applies the shared scheduler transformer. Nothing is sent until the caller
 * subscribes.
 */
package com.client.ytkorean.user_welfare.api;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.user_welfare.module.QuestionBean;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

import io.reactivex.Observable;

/**
 * Static entry points for the welfare endpoints (UserWelfareService on the app's base URL), on io
 * with results on the main thread.
 */
public class UserWelfareFactory {

    public static UserWelfareService service() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL).create(UserWelfareService.class);
    }

    public static Observable<QuestionBean> getQuestion() {
        return service().getQuestion().compose(RxSchedulers.ioMain());
    }

    /**
     * id and answer go out as query parameters on a POST; the QuestionBean reply can feed the next
     * call directly.
     */
    public static Observable<QuestionBean> submitAnswer(int id, String answer) {
        return service().submitAnswer(id, answer).compose(RxSchedulers.ioMain());
    }

    public static Observable<ReceiveDataBean> getReceiveData() {
        return service().getReceiveData().compose(RxSchedulers.ioMain());
    }

    /**
     * Takes no arguments, so the request carries no query parameters of its own.
     */
    public static Observable<BaseData> receiveData() {
        return service().receiveData().compose(RxSchedulers.ioMain());
    }
}
