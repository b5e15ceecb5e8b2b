package com.evbenor.client.module;

import java.io.Serializable;

/** The app's response envelope: "code" (0 is success) and "msg" ("success" when the call worked). */
public class BaseData implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
