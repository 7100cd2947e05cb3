// Stand-in for a media player (ExoPlayer/media3) library type.
package upstream;

import java.io.IOException;

public interface LoaderCallback {
    RetryDecision onLoadError(LoadTask chunk, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void onLoadCanceled(LoadTask chunk, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(LoadTask chunk, long elapsedRealtimeMs, long loadDurationMs);
}
