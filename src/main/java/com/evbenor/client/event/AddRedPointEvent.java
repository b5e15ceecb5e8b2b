package com.evbenor.client.event;

public class AddRedPointEvent {
    public int count;

    public AddRedPointEvent(int count) {
        this.count = count;
    }
}
