/*
 * Four calls a clock needs from a transfer: whether it is done, the byte count so far, and a
 * PlaybackState it can set and read back.
 */
package app.media;

/** Progress of a running transfer, as the media clock sees it. */
public interface DownloadSink {
    boolean isFinished();

    void setState(PlaybackState state);

    PlaybackState getState();

    long getCurrentBytes();
}
