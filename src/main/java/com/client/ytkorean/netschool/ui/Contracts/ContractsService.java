/*
 * Retrofit interface for the two contract endpoints: fetching the full contract for a sign type
 * and uploading a signed contract as multipart parts.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ContractsService {
    /**
     * The sign goes as the sg query parameter of a POST with no body.
     */
    @POST("api/contract/getFullContractBySg")
    Observable<ContractsBean> fetchFullContract(@Query("sg") int sign);

    //合同签订
    @Multipart
    @POST("api/contract/insertUserContractBySg")
    Observable<BaseData> insertUserContract(@Part List<MultipartBody.Part> params);
}
