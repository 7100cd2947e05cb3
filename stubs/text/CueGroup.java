// Stand-in for a media player (ExoPlayer/media3) library type.
package text;

// The cues shown at one time.
public class CueGroup {
}
