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

    /** Drawable resource of the way's icon, 0 for none. */
    public int icon;

    public int getIcon() {
        return icon;
    }
}
