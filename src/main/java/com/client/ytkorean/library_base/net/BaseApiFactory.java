/*
 * Builds the user-event service on the default server's cached Retrofit and posts an action as two
 * form fields, with the result composed through RxSchedulers.ioMain().
 */
package com.client.ytkorean.library_base.net;

import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Calls shared by every screen: reporting user actions.
 */
public class BaseApiFactory {

    public interface BaseService {
        @FormUrlEncoded
        @POST("api/userEvent/save")
        Observable<BaseData> postUserCustomEvent(@Field("event") String event, @Field("extend") String extend);
    }

    /**
     * A null extend is sent as an empty string, so the "extend" form field is always present.
     */
    public static Observable<BaseData> postUserCustomEvent(UserCustomEvent event) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL).create(BaseService.class)
                .postUserCustomEvent(event.event, event.extend == null ? "" : event.extend)
                .compose(RxSchedulers.ioMain());
    }
}
