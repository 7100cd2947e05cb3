// Stand-in for the media player library's MediaItem.LiveConfiguration builder; it holds no setting.
package media;

public class LiveConfigurationBuilder {
}
