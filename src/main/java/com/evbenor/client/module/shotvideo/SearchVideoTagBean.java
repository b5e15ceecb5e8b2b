/*
 * Holds one tag row of the video search list; it reports item type 1, so a multi-item adapter
 * binds it apart from the type 0 title rows.
 */
package com.evbenor.client.module.shotvideo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchVideoTagBean implements MultiItemEntity {

    public int id;
    public String Content;
    public String tag = "";


    /**
     * Leaves tag at its "" default.
     */
    public SearchVideoTagBean(String content, int id) {
        Content = content;
        this.id = id;
    }

    /**
     * Leaves id at 0, so every row built this way shares that id.
     */
    public SearchVideoTagBean(String content, String tag) {
        Content = content;
        this.tag = tag;
    }

    public String getContent() {
        return Content;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
