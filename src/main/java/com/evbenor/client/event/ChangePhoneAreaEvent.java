package com.evbenor.client.event;

public class ChangePhoneAreaEvent {
    private String areaCode;

    public ChangePhoneAreaEvent(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
