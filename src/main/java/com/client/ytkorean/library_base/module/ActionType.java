package com.client.ytkorean.library_base.module;

/**
 * Body of the user-action reports: {"type": n} (0 app opened, 1 main screen shown).
 */
public class ActionType {
    public int type;

    public ActionType(int type) {
        this.type = type;
    }
}
