// Stand-in for a media player (ExoPlayer/media3) library type.
package source;

// Told when a loading component wants to load more.
public interface LoadingCallback {
    void onContinueLoadingRequested(LoadableComponent component);
}
