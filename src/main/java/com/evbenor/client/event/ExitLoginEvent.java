package com.evbenor.client.event;

/** Local logout; exit is true when posted from the exit-login popup. */
public class ExitLoginEvent {
    public boolean exit;

    public ExitLoginEvent() {
    }

    public ExitLoginEvent(boolean exit) {
        this.exit = exit;
    }
}
