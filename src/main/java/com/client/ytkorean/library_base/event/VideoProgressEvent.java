package com.client.ytkorean.library_base.event;

/**
 * Playback progress of the current video: percent, position and duration in ms.
 */
public class VideoProgressEvent {
    public final int progress;
    public final long position;
    public final long duration;

    public VideoProgressEvent(int progress, long position, long duration) {
        this.progress = progress;
        this.position = position;
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
