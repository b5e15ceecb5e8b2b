/*
 * Reads an audio track from a path or URL and decodes it on a background thread named "mp3-wave".
 * It reduces the track to a waveform of peak levels, one value per 50 ms of samples. The callback
 * receives the finished waveform on that thread, not the UI thread, unless release was called
 * first. setUrlString must be called before play, or play throws.
 */
package com.evbenor.client.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Decodes an audio track (file path or URL) on a worker thread and hands back its waveform: one
 * peak value per 50 ms of 16-bit PCM.
 */
public class MP3RadioStreamPlayer {

    /**
     * Called once per play with the complete waveform, which is empty when the source has no audio
     * track.
     */
    public interface getResultCallback {
        void getLineData(LineListData lineData);
    }

    private String urlString;
    private getResultCallback callback;
    /**
     * volatile, so the decode thread sees release from another thread. Setting it stops the decode
     * loop at its next pass and suppresses the callback.
     */
    private volatile boolean released;

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public void setCallback(getResultCallback callback) {
        this.callback = callback;
    }

    /** Starts decoding; the callback gets the waveform once the whole track is read. */
    public void play() throws IOException {
        if (urlString == null) {
            throw new IOException("no audio source");
        }
        new Thread(() -> {
            try {
                LineListData data = decode();
                if (!released && callback != null) {
                    callback.getLineData(data);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }, "mp3-wave").start();
    }

    public void release() {
        released = true;
    }

    private LineListData decode() throws IOException {
        LineListData data = new LineListData();
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(urlString);
            MediaFormat format = null;
            // Selects only the first track whose MIME type starts with "audio/"; the format !=
            // null condition ends the search there.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = f;
                }
            }
            if (format == null) {
                return data;
            }
            // The number of interleaved samples in 1/20 s. For example, 44100 Hz stereo gives
            // 44100 × 2 / 20 = 4410 samples per waveform point.
            int sliceSamples = format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) / 20;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            int peak = 0;
            int count = 0;
            while (!released) {
                if (!inputDone) {
                    // Waits up to 10 ms, measured in microseconds, for a free input buffer. A
                    // negative result skips feeding on this pass.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            // An empty buffer flagged end-of-stream tells the decoder no more
                            // input will come; the loop keeps draining output until that flag
                            // returns at 929.
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10000);
                // Negative results, such as a timeout or a format change, are skipped, and the
                // loop polls again.
                if (out >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    buffer.position(info.offset).limit(info.offset + info.size);
                    // Reads the decoded bytes as 16-bit little-endian samples. The peak carries
                    // over between buffers, so a slice can span two outputs.
                    ShortBuffer pcm = buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    while (pcm.hasRemaining()) {
                        peak = Math.max(peak, Math.abs((int) pcm.get()));
                        if (++count == sliceSamples) {
                            // Divides by 32768 to scale a peak into 0..1; for example, a peak of
                            // 16384 adds 0.5.
                            data.add(peak / 32768f);
                            peak = 0;
                            count = 0;
                        }
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            // A final partial slice still adds one point, so short tails are not lost.
            if (count > 0) {
                data.add(peak / 32768f);
            }
            return data;
        } finally {
            // Releases the codec and extractor on every exit, including exceptions and the early
            // return when there is no audio track.
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }
}
