package com.evbenor.client.module.netBody;

/** Body of a request for an SMS code. */
public class GetVerifyCodeBody {
    private String phone;
    private String areaCode;

    public GetVerifyCodeBody(String phone, String areaCode) {
        this.phone = phone;
        this.areaCode = areaCode;
    }
}
