package com.client.ytkorean.library_base.event;

/**
 * A user action to report to the server: the event name and its extension data.
 */
public class UserCustomEvent {
    public final String event;
    public final String extend;

    public UserCustomEvent(String event, String extend) {
        this.event = event;
        this.extend = extend;
    }
}
