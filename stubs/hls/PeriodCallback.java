// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

// Told when a period is prepared or wants to load more.
public interface PeriodCallback {
    void onPrepared(PlaylistPeriod period);

    void onContinueLoadingRequested(PlaylistPeriod period);
}
