/*
 * Event carrying one int code, given at construction and read through getCode.
 */
package com.client.ytkorean.library_base.event;

/**
 * 分享推广活动
 */
public class ShareSuccEvent {
    public int code;

    public ShareSuccEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
