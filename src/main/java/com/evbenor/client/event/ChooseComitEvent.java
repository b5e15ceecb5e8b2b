package com.evbenor.client.event;

/** The user confirmed the choice popup of the given type. */
public class ChooseComitEvent {
    public int type;

    public ChooseComitEvent(int type) {
        this.type = type;
    }
}
