// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

import android.os.Handler;

import app.media.TypedHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RtspPeriod {
    public Object channelFactory;
    public final List loaderWrappers = new ArrayList();
    public boolean prepared;
    public IOException preparationError;
    public int portBindingRetryCount;
    public Object playbackException;
    public RtspClient rtspClient;
    public boolean isUsingRtpTcp;
    public Handler handler;
    public boolean seekAborted;

    public static TypedHolder getListener(RtspPeriod p0) { return null; }
    /**
     * Fixed at 0, while media3 reports the smallest buffered position among its tracks.
     */
    public long getBufferedPositionUs() { return 0; }
    public void seekToUs(long p0) {}
    public static void retryWithRtpTcp(RtspPeriod p0) {}
    public static List getSelectedLoadInfos(RtspPeriod p0) { return new ArrayList(); }
    public static boolean isSeekPending(RtspPeriod p0) { return false; }
    public static void clearPendingSeek(RtspPeriod p0) {}
    public static void clearRequestedSeek(RtspPeriod p0) {}
    public static void clearTcpRetrySeek(RtspPeriod p0) {}
    public static long getPendingSeekPositionUs(RtspPeriod p0) { return 0; }
    public static long getRequestedSeekPositionUs(RtspPeriod p0) { return 0; }
    public static long getTcpRetrySeekPositionUs(RtspPeriod p0) { return 0; }
}
