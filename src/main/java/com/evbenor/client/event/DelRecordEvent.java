package com.evbenor.client.event;

public class DelRecordEvent {
    private int recordId;

    public DelRecordEvent(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordId() {
        return recordId;
    }
}
