package com.evbenor.client.event;

public class DownloadSuccessEvent {
    public int id;

    public DownloadSuccessEvent(int id) {
        this.id = id;
    }
}
