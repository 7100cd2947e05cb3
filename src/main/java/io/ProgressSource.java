/*
 * Wraps an InputStream so that every byte the reader pulls passes through advance. advance adds
 * the bytes to the shared ProgressState and, when the state's listener leads through a
 * TaskRunnable to a DownloadService with a tracker, reports bytes read, total and fraction.
 * Reporting is driven by reading: nothing is reported until the caller reads.
 */
package io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callback.CallbackHandler;
import app.callbacks.DownloadProgressTracker;
import app.dispatch.TaskRunnable;
import lantevik.welmetro.activity.DownloadService;
import progress.ProgressState;

// A download body being read: counts the bytes into the state and reports them to the service's tracker.
public class ProgressSource extends FilterInputStream {

    public final ProgressState state;
    public final long totalBytes;

    public ProgressSource(InputStream in, ProgressState state, long totalBytes) {
        super(in);
        this.state = state;
        this.totalBytes = totalBytes;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // -1 marks the end of the stream and must not be counted.
        if (b >= 0) {
            advance(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        // 0 and -1 add nothing; only bytes actually delivered count. FilterInputStream's
        // read(byte[]) forwards to this method, so that path is counted too.
        if (n > 0) {
            advance(n);
        }
        return n;
    }

    // The state's listener is the kind 20 CallbackHandler of the DownloadService's worker.
    private void advance(long n) {
        // Bytes are counted even when no tracker can be reached, so bytesRead stays exact.
        state.bytesRead += n;
        // A total of 0 or less (an unknown length) skips reporting, which also keeps the fraction
        // from dividing by zero.
        if (totalBytes <= 0 || !(state.listener instanceof CallbackHandler)
                || !(((CallbackHandler) state.listener).owner instanceof TaskRunnable)) {
            return;
        }
        Object service = ((TaskRunnable) ((CallbackHandler) state.listener).owner).target;
        DownloadProgressTracker tracker = service instanceof DownloadService ? ((DownloadService) service).tracker : null;
        if (tracker != null) {
            state.lastReported = state.bytesRead;
            // Example: 512 of 2048 bytes gives a fraction of 0.25. Every successful read reports,
            // with no throttling here.
            tracker.onProgress(state.bytesRead, totalBytes, (float) state.bytesRead / totalBytes);
        }
    }
}
