package com.client.ytkorean.library_base.widgets.recycleritemanim;

/**
 * Expand state of list rows; with keep-one set, only one row stays open at a time.
 */
public class ExpandableViewHoldersUtil {
    public static ExpandableViewHoldersUtil instance;
    public final KeepOneHolder keepOneHolder = new KeepOneHolder();

    public static synchronized ExpandableViewHoldersUtil getInstance() {
        if (instance == null) {
            instance = new ExpandableViewHoldersUtil();
        }
        return instance;
    }

    public KeepOneHolder getKeepOneHolder() {
        return keepOneHolder;
    }

    public static class KeepOneHolder {
        public boolean keepOne;

        public void setKeepOne(boolean keepOne) {
            this.keepOne = keepOne;
        }
    }
}
