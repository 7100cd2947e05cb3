// Stand-in for the media player library's MediaItem.ClippingConfiguration builder; it holds no setting.
package media;

public class ClippingConfigurationBuilder {
}
