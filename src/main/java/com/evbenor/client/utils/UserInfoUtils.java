package com.evbenor.client.utils;

import android.content.Context;

import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.module.user.UserDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes the signed-in user's profile into the process-wide Constants.User and keeps the whole
 * profile (as JSON under "USER_INFO") for the next start.
 */
public class UserInfoUtils {

    /**
     * isMembers 1 = current member; isOldMembers 1 = membership ran out. endTime and createTime
     * are epoch milliseconds. The WeChat openId and the pay flags (payStatus shows the course
     * page's buy button, payMode sends locked lessons to the order page) come from the bean.
     */
    public static void saveUserInfos(Context context, UserDetailBean.DataBean bean, String nickName, String icon,
                                     String uid, int sex, long createTime, int isMembers, int isOldMembers,
                                     long endTime, int likeNum, int worksCnt) {
        Constants.User.userId = uid == null ? "" : uid;
        Constants.User.nickName = nickName == null ? "" : nickName;
        Constants.User.icon = icon == null ? "" : icon;
        Constants.User.sex = sex;
        Constants.User.openId = bean.getOpenId() == null ? "" : bean.getOpenId();
        Constants.User.payStatus = bean.getPayStatus();
        Constants.User.payMode = bean.getPayMode();
        Constants.User.vipStatus = isMembers == 1 ? 1 : 0;
        Constants.User.vipExpired = isMembers != 1 && isOldMembers == 1 ? 1 : 0;
        Constants.User.vipEndDate = endTime > 0
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(endTime)) : "";
        SharedPreferenceUtil.put(context, "USER_INFO", GsonUtil.toJson(bean));
    }
}
