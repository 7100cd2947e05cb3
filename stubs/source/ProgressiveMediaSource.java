// Stand-in for the media player library's ProgressiveMediaSource: a single file read from start to end.
package source;

import media.MediaItem;

public class ProgressiveMediaSource extends MediaSource {
    /**
     * Drops extractors, DRM and error policy, which the library uses.
     */
    public ProgressiveMediaSource(MediaItem mediaItem, Object dataSourceFactory, Object extractorsFactory,
                                  Object drmSessionManager, Object loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaItem, dataSourceFactory, true);
    }
}
