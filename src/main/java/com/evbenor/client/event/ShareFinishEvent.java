package com.evbenor.client.event;

/** A share sheet finished sharing. */
public class ShareFinishEvent {
}
