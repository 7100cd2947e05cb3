// Stand-in for the media player library's DrmSessionManager; no DRM scheme is supported.
package drm;

public interface DrmSessionManager {
    DrmSessionManager NONE = new DrmSessionManager() {};
    DrmSessionManager UNSUPPORTED = NONE;
    DrmSessionManager DRM_UNSUPPORTED = NONE;
}
