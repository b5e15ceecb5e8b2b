/*
 * Builds the two contract requests on ContractsService against the net-school API base URL: a
 * fetch of the full contract for a sign type, and a multipart upload of the signed contract file
 * with that type.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContractsApiFactory {
    public static Observable<ContractsBean> fetchContract(int sign) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(ContractsService.class)
                .fetchFullContract(sign)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> uploadContract(File file, int sign) {
        // The whole file becomes the body of one part, typed multipart/form-data rather than as an
        // image.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form holds sg as decimal text, e.g. sign 2 gives "2", then the file under its own
        // name; parts() hands the list to the @Part List parameter.
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sg", String.format("%d", sign))
                .addFormDataPart("file", file.getName(), requestBody)
                .build().parts();
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(ContractsService.class)
                .insertUserContract(parts)
                .compose(RxSchedulers.ioMain());
    }
}
