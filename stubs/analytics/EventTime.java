// Stand-in for a media player (ExoPlayer/media3) library type.
package analytics;

// The time and position of an analytics event.
public class EventTime {
}
