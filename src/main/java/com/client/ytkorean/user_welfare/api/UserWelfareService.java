package com.client.ytkorean.user_welfare.api;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.user_welfare.module.QuestionBean;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * New-user welfare endpoints: the questionnaire one question at a time, then the reward page
 * and claiming the reward.
 */
public interface UserWelfareService {

    /** The first question the user has not answered yet. */
    @GET("api/welfare/getQuestion")
    Observable<QuestionBean> getQuestion();

    /** Stores the answer to question id and replies with the next question. */
    @POST("api/welfare/submitAnswer")
    Observable<QuestionBean> submitAnswer(@Query("id") int id, @Query("answer") String answer);

    @GET("api/welfare/getReceiveData")
    Observable<ReceiveDataBean> getReceiveData();

    @POST("api/welfare/receiveData")
    Observable<BaseData> receiveData();
}
