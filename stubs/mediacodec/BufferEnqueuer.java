// Stand-in for a media player (ExoPlayer/media3) library type.
package mediacodec;

import android.os.Bundle;

import com.google.android.gms.internal.ads.dD;

public interface BufferEnqueuer {
    void awaitQueueing();

    void queueInputBuffer2(int index, int offset, long presentationTimeUs, int flags);

    void queueSecureInput(int index, dD info, long presentationTimeUs, int flags);

    void setParameters2(Bundle bundle);

    void shutdown();

    void flush();

    void start();
}
