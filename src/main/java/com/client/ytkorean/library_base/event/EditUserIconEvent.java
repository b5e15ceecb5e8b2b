package com.client.ytkorean.library_base.event;

/**
 * The user picked a new avatar picture at path.
 */
public class EditUserIconEvent {
    public final String path;

    public EditUserIconEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
