package com.evbenor.client.event;

public class EditUserSexEvent {
}
