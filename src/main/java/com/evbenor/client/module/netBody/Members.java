package com.evbenor.client.module.netBody;

/** Body of redeeming a member code. */
public class Members {
    private String code;

    public Members(String code) {
        this.code = code;
    }
}
