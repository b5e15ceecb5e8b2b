package com.evbenor.client.event;

/** The account was logged out on the server. */
public class LoginOutEvent {
}
