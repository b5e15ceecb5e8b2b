/*
 * Parses a response whose "data" holds one VideoStudyBean.TypeSocial over the BaseData fields; it
 * has the same shape as PostSocialSuccessBean, which maps data by field name instead of an
 * annotation.
 */
package com.evbenor.client.module.social;

import com.google.gson.annotations.SerializedName;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.video.VideoStudyBean;

public class SocialDetailBean extends BaseData {

    @SerializedName("data")
    public VideoStudyBean.TypeSocial data;

    public VideoStudyBean.TypeSocial getData() {
        return data;
    }

    public void setData(VideoStudyBean.TypeSocial data) {
        this.data = data;
    }
}
