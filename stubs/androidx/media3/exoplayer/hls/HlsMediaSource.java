// Stand-in for media3's HlsMediaSource: the manifest or stream is opened by the player like any other uri.
package androidx.media3.exoplayer.hls;

import media.MediaItem;
import source.MediaSource;

public class HlsMediaSource extends MediaSource {
    public HlsMediaSource(MediaItem mediaItem, Object dataSourceFactory) {
        super(mediaItem, dataSourceFactory, false);
    }

    public static final class Factory {
        private final Object dataSourceFactory;

        public Factory(Object dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
