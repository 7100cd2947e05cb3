// Stand-in for the media player library's MediaItem.LocalConfiguration: the uri, mime type and DRM settings of an item.
package media;

import android.net.Uri;

import java.util.List;

public class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfiguration drmConfiguration;
    public final List streamKeys;
    public final Object subtitleConfigurations;
    public final long imageDurationMs;

    /**
     * This stub drops the adsConfiguration, customCacheKey and tag arguments, whereas the media
     * player library's LocalConfiguration keeps each of them as a field.
     */
    public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration,
                              List streamKeys, String customCacheKey, Object subtitleConfigurations, Object tag,
                              long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
