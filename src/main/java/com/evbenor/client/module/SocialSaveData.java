/*
 * Pairs a text content with a list of picked image items, which the accessors hand back unchanged.
 */
package com.evbenor.client.module;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class SocialSaveData {

    public List<ImageItem> iData = new ArrayList<>();
    public String content;


    /**
     * The passed list replaces the initial empty list and is kept by reference, so a null argument
     * leaves iData null.
     */
    public SocialSaveData(String content, List<ImageItem> iData) {
        this.content = content;
        this.iData = iData;
    }



    public String getContent() {
        return content;
    }


    public List<ImageItem> getiData() {
        return iData;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setiData(List<ImageItem> iData) {
        this.iData = iData;
    }
}
