package com.evbenor.client.event;

/** A push message raised the unread count to count. */
public class AddRedPointEvent {
    public int count;

    public AddRedPointEvent(int count) {
        this.count = count;
    }
}
