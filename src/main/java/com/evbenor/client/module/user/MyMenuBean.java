/*
 * Describes one menu cell as an icon resource id, a text and an optional package name.
 */
package com.evbenor.client.module.user;

/** A cell of the my-tab menu or tool grid. */
public class MyMenuBean {
    /**
     * An int resource id rather than an image, so the cell icon comes from the app's resources.
     */
    private int logoRes;
    private String tx;
    private String packageName;

    /**
     * Leaves packageName null; use the three-argument constructor when the cell needs one.
     */
    public MyMenuBean(int logoRes, String tx) {
        this.logoRes = logoRes;
        this.tx = tx;
    }

    public MyMenuBean(int logoRes, String tx, String packageName) {
        this.logoRes = logoRes;
        this.tx = tx;
        this.packageName = packageName;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public String getTx() {
        return tx;
    }

    public String getPackageName() {
        return packageName;
    }
}
