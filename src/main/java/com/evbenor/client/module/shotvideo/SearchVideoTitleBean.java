/*
 * Holds a section heading of the video search list, a title plus a drawable resource id, and
 * reports item type 0 so it binds apart from the type 1 tag rows.
 */
package com.evbenor.client.module.shotvideo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchVideoTitleBean implements MultiItemEntity {

    public String title;
    /**
     * An Android drawable resource id, not image data or a URL.
     */
    public int drawRes;

    public SearchVideoTitleBean(String title, int drawRes) {
        this.title = title;
        this.drawRes = drawRes;
    }

    public int getDrawRes() {
        return drawRes;
    }

    public String getTitle() {
        return title;
    }

    public void setDrawRes(int drawRes) {
        this.drawRes = drawRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
