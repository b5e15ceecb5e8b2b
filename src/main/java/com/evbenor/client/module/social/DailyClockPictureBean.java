/*
 * Holds one picture entry of the daily clock list, with a user name, an avatar and an image URL.
 * It reports item type 1, distinct from the type 0 title and type 2 more rows.
 */
package com.evbenor.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DailyClockPictureBean implements MultiItemEntity {

    public String userName;
    public String userIcon;
    public String imageUrl;

    /**
     * Stores all three values as given; nothing here checks for null.
     */
    public DailyClockPictureBean(String userName, String userIcon, String imageUrl) {
        this.userName = userName;
        this.userIcon = userIcon;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
