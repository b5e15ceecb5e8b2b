/*
 * Parses a response whose "data" holds one entry shaped like SocialCommentListBean.DataBean, on
 * top of the inherited BaseData fields.
 */
package com.evbenor.client.module.social;

import com.google.gson.annotations.SerializedName;
import com.evbenor.client.module.BaseData;

public class PostCommentBean extends BaseData {

    @SerializedName("data")
    public SocialCommentListBean.DataBean data;

    public SocialCommentListBean.DataBean getData() {
        return data;
    }

    public void setData(SocialCommentListBean.DataBean data) {
        this.data = data;
    }
}
