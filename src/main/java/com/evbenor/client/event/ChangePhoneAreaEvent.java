package com.evbenor.client.event;

/** The phone area code picked by the user, such as "+86". */
public class ChangePhoneAreaEvent {
    private String areaCode;

    public ChangePhoneAreaEvent(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
