package com.evbenor.client.event;

/** The user asked to go on to the next step. */
public class GoNextEvent {
}
