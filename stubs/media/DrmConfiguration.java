// Stand-in for the media player library's MediaItem.DrmConfiguration, built from its builder.
package media;

public class DrmConfiguration {
    public final Object builder;

    public DrmConfiguration(Object builder) {
        this.builder = builder;
    }
}
