package com.evbenor.client.module.netBody;

/** Body of a login with phone and SMS code. */
public class LoginByPhoneBody {
    private String code;
    private String phone;
    private int countryCode;

    public LoginByPhoneBody(String code, String phone, int countryCode) {
        this.code = code;
        this.phone = phone;
        this.countryCode = countryCode;
    }
}
