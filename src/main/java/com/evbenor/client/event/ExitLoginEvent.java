package com.evbenor.client.event;

public class ExitLoginEvent {
    public boolean exit;

    public ExitLoginEvent() {
    }

    public ExitLoginEvent(boolean exit) {
        this.exit = exit;
    }
}
