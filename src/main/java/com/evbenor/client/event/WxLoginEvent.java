package com.evbenor.client.event;

/** Result of a WeChat authorisation: the auth code and whether it succeeded. */
public class WxLoginEvent {
    public String code;
    public boolean success;

    public WxLoginEvent(String code, boolean success) {
        this.code = code;
        this.success = success;
    }
}
