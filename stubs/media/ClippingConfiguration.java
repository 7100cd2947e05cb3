// Stand-in for the media player library's MediaItem.ClippingConfiguration; no setting is read.
package media;

public class ClippingConfiguration {
    public ClippingConfiguration(ClippingConfigurationBuilder builder) {
    }
}
