package com.evbenor.client.ui.init;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public class InitPresenter$7 implements Consumer<ResponseBody> {
    public InitPresenter presenter;

    /**
     * Hands the streamed body to the view, which must read and close it.
     */
    @Override
    public void accept(ResponseBody responseBody) throws Exception {
        ((InitConstract.View) InitPresenter.getDownloadView(presenter)).onDownload(responseBody);
    }
}
