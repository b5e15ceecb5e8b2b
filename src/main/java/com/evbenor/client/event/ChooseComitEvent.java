package com.evbenor.client.event;

public class ChooseComitEvent {
    public int type;

    public ChooseComitEvent(int type) {
        this.type = type;
    }
}
