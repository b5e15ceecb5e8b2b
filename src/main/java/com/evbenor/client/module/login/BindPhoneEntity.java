package com.evbenor.client.module.login;

/** Body of binding a phone to a WeChat account. */
public class BindPhoneEntity {
    private int countryCode;
    private String code;
    private String phone;
    private String wxCode;

    public BindPhoneEntity(int countryCode, String code, String phone, String wxCode) {
        this.countryCode = countryCode;
        this.code = code;
        this.phone = phone;
        this.wxCode = wxCode;
    }
}
