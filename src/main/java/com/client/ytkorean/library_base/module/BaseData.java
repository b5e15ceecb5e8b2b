package com.client.ytkorean.library_base.module;

import java.io.Serializable;

/**
 * The response envelope: "code" and "msg" ("success" when the call worked).
 */
public class BaseData implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
