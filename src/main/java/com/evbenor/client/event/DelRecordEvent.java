package com.evbenor.client.event;

/** The user asked to delete the work with this id. */
public class DelRecordEvent {
    private int recordId;

    public DelRecordEvent(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordId() {
        return recordId;
    }
}
