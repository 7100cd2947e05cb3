// Stand-in for the media player library's DefaultDrmSessionManager and its provider: items keep their DRM
// configuration, no licence is ever fetched.
package drm;

import media.DrmConfiguration;
import media.MediaItem;

public class DrmSessionFactory implements DrmSessionManager {
    public final DrmConfiguration drmConfiguration;

    public DrmSessionFactory() {
        this(null);
    }

    private DrmSessionFactory(DrmConfiguration drmConfiguration) {
        this.drmConfiguration = drmConfiguration;
    }

    public static DrmSessionFactory create(DrmConfiguration drmConfiguration) {
        return new DrmSessionFactory(drmConfiguration);
    }

    public DrmSessionManager getDrmSessionManager(MediaItem mediaItem) {
        DrmConfiguration drm = mediaItem.localConfiguration == null ? null : mediaItem.localConfiguration.drmConfiguration;
        return drm == null ? DrmSessionManager.NONE : create(drm);
    }
}
