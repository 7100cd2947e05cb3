// Stand-in for media3's SsMediaSource: the manifest or stream is opened by the player like any other uri.
package androidx.media3.exoplayer.smoothstreaming;

import media.MediaItem;
import source.MediaSource;

public class SsMediaSource extends MediaSource {
    public SsMediaSource(MediaItem mediaItem, Object dataSourceFactory) {
        super(mediaItem, dataSourceFactory, false);
    }

    public static final class Factory {
        private final Object dataSourceFactory;

        public Factory(Object chunkSourceFactory, Object manifestDataSourceFactory) {
            // The chunk source factory is ignored here, while media3 loads the fragments through
            // it.
            this.dataSourceFactory = manifestDataSourceFactory;
        }

        public SsMediaSource createMediaSource(MediaItem mediaItem) {
            return new SsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
