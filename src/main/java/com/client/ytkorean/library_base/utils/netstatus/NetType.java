package com.client.ytkorean.library_base.utils.netstatus;

/**
 * Network state posted on EventBus when connectivity changes.
 */
public enum NetType {
    WIFI, MOBILE, NONE
}
