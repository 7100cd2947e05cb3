// Stand-in for media3's RtspMediaSource: the manifest or stream is opened by the player like any other uri.
package androidx.media3.exoplayer.rtsp;

import media.MediaItem;
import source.MediaSource;

public class RtspMediaSource extends MediaSource {
    public RtspMediaSource(MediaItem mediaItem, Object dataSourceFactory) {
        super(mediaItem, dataSourceFactory, false);
    }

    public static final class Factory {
        private final Object dataSourceFactory;

        public Factory() {
            // This factory keeps no data source, while media3 streams RTSP over its own RTP
            // transport.
            this.dataSourceFactory = null;
        }

        public RtspMediaSource createMediaSource(MediaItem mediaItem) {
            return new RtspMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
