// Stand-in for the media player library's MediaSource: the item and how its bytes are opened.
package source;

import media.MediaItem;

public class MediaSource {
    public final MediaItem mediaItem;
    public final Object dataSourceFactory;
    /** True where the source has an end (progressive files); adaptive and live sources never end. */
    public final boolean finite;

    public MediaSource(MediaItem mediaItem, Object dataSourceFactory, boolean finite) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.finite = finite;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
