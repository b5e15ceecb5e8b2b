package com.evbenor.client.module.netBody;

/** Body of binding a phone (with SMS code) to the account named by tag. */
public class BangByPhoneBody {
    private String code;
    private String phone;
    private String tag;

    public BangByPhoneBody(String code, String phone, String tag) {
        this.code = code;
        this.phone = phone;
        this.tag = tag;
    }
}
