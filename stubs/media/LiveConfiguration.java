// Stand-in for the media player library's MediaItem.LiveConfiguration; no setting is read.
package media;

public class LiveConfiguration {
    public LiveConfiguration(LiveConfigurationBuilder builder) {
    }
}
