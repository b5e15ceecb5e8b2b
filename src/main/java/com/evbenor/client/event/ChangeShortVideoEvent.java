/*
 * Carries one of two requests, chosen by constructor: a ready video list with a source tag, or a
 * type filter with the list left null.
 */
package com.evbenor.client.event;

import com.evbenor.client.module.shotvideo.ShotVideoBean;
import java.util.List;

/** Tells the short-video feed to show the given videos, or to filter by a top or second type (-1 when unset). */
public class ChangeShortVideoEvent {
    private List<ShotVideoBean.DataBean> videoList;
    private String source;
    private int topType;
    private int secondType;

    public ChangeShortVideoEvent(List<ShotVideoBean.DataBean> videoList) {
        this(videoList, "");
    }

    public ChangeShortVideoEvent(List<ShotVideoBean.DataBean> videoList, String source) {
        this.videoList = videoList;
        // A null source becomes "", so getSource never returns null.
        this.source = source == null ? "" : source;
        this.topType = -1;
        this.secondType = -1;
    }

    public ChangeShortVideoEvent(int topType) {
        // Only the top type is given, e.g. new ChangeShortVideoEvent(2) yields topType 2,
        // secondType -1, no list and source "".
        this(topType, -1);
    }

    public ChangeShortVideoEvent(int topType, int secondType) {
        this.source = "";
        this.topType = topType;
        this.secondType = secondType;
    }

    public List<ShotVideoBean.DataBean> getVideoList() {
        return videoList;
    }

    public String getSource() {
        return source;
    }

    public int getTopType() {
        return topType;
    }

    public int getSecondType() {
        return secondType;
    }
}
