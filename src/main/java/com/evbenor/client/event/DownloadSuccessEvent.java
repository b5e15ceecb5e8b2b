package com.evbenor.client.event;

/** The material picture with this id was downloaded. */
public class DownloadSuccessEvent {
    public int id;

    public DownloadSuccessEvent(int id) {
        this.id = id;
    }
}
