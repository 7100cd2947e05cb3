// Stand-in for the media player library's MediaItem: what to play (an id, the local uri and its settings).
package media;

import android.net.Uri;

public class MediaItem {
    public final String mediaId;
    public final ClippingConfiguration clippingConfiguration;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String mediaId, ClippingConfiguration clippingConfiguration, LocalConfiguration localConfiguration,
                     LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /**
     * Unlike the library, a null uri still gets a LocalConfiguration here, and streamKeys and
     * subtitleConfigurations stay null rather than empty lists.
     */
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem("", new ClippingConfiguration(new ClippingConfigurationBuilder()),
                new LocalConfiguration(uri, null, null, null, null, null, null, null, -9223372036854775807L),
                new LiveConfiguration(new LiveConfigurationBuilder()), MediaMetadata.EMPTY, RequestMetadata.EMPTY);
    }
}
