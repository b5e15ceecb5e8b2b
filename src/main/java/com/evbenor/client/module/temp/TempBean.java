/*
 * Offers one shared instance whose setUserDetailData turns a profile reply into the fields of
 * Constants.User. It must be called after each new profile arrives, or those fields keep the
 * values from the previous one.
 */
package com.evbenor.client.module.temp;

import com.client.ytkorean.library_base.constants.Constants;
import com.evbenor.client.module.user.UserDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes the latest user detail and copies its avatar and membership state into Constants.User,
 * which the screens read.
 */
public class TempBean {
    private static final TempBean INSTANCE = new TempBean();

    public static TempBean getInstance() {
        return INSTANCE;
    }

    public void setUserDetailData(UserDetailBean userDetailData) {
        // A null reply or null data leaves every Constants.User field unchanged.
        if (userDetailData == null || userDetailData.getData() == null) {
            return;
        }
        UserDetailBean.DataBean data = userDetailData.getData();
        // A null icon keeps the previous icon.
        if (data.getIcon() != null) {
            Constants.User.icon = data.getIcon();
        }
        Constants.User.vipStatus = data.getIsMembers() == 1 ? 1 : 0;
        // Expired means not a member now but flagged as an old member; for example, isMembers 0
        // and isOldMembers 1 give vipStatus 0 and vipExpired 1.
        Constants.User.vipExpired = data.getIsMembers() != 1 && data.getIsOldMembers() == 1 ? 1 : 0;
        // The end time is read as epoch milliseconds and formatted as a date in the default time
        // zone; a value of 0 or less gives an empty string.
        Constants.User.vipEndDate = data.getEndTime() > 0
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(data.getEndTime())) : "";
    }
}
