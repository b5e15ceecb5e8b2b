package com.client.ytkorean.netschool.module.order;

/**
 * These fields have no SerializedName, so Gson matches the JSON keys "type" and "name" directly.
 */
public class PayWayBean {
    public int getType() {
        return type;
    }

    public int type;

    public String getName() {
        return name;
    }

    public String name;
}
