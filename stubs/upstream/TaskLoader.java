// Stand-in for a media player (ExoPlayer/media3) library type.
package upstream;

public class TaskLoader {
    public static final RetryDecision RETRY = new RetryDecision();
    public static final RetryDecision DONT_RETRY = new RetryDecision();
}
