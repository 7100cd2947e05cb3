// Stand-in for media3's DashMediaSource: the manifest or stream is opened by the player like any other uri.
package androidx.media3.exoplayer.dash;

import media.MediaItem;
import source.MediaSource;

public class DashMediaSource extends MediaSource {
    public DashMediaSource(MediaItem mediaItem, Object dataSourceFactory) {
        super(mediaItem, dataSourceFactory, false);
    }

    public static final class Factory {
        private final Object dataSourceFactory;

        public Factory(Object chunkSourceFactory, Object manifestDataSourceFactory) {
            // The chunk source factory is ignored here, while media3 loads the segments through
            // it.
            this.dataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
