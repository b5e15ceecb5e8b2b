package com.client.ytkorean.library_base.event;

/**
 * The finished contract picture was saved at path.
 */
public class ContractsFinishEvent {
    public final String path;

    public ContractsFinishEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
