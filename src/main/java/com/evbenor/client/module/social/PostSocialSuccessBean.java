/*
 * Parses a response whose data is one VideoStudyBean.TypeSocial, added to the fields inherited
 * from BaseData.
 */
package com.evbenor.client.module.social;

import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.video.VideoStudyBean;

public class PostSocialSuccessBean extends BaseData {

    public VideoStudyBean.TypeSocial data;

    public VideoStudyBean.TypeSocial getData() {
        return data;
    }

    public void setData(VideoStudyBean.TypeSocial data) {
        this.data = data;
    }
}
