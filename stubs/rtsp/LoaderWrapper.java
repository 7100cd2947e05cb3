// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

public class LoaderWrapper {
    public LoadInfo loadInfo;
    public boolean canceled;

    public LoaderWrapper(RtspPeriod period, MediaTrack track, int index, Object channelFactory) {
    }

    public void startLoading() {}
    public void cancelLoad() {}
}
