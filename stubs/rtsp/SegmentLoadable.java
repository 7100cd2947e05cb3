// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

import upstream.LoadTask;

public class SegmentLoadable implements LoadTask {
}
