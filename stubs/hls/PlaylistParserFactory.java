// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

import upstream.ResponseParser;

public interface PlaylistParserFactory {
    default ResponseParser createWrappedCall(MasterPlaylist p0, MediaPlaylist p1) { return null; }
    default ResponseParser createWrappedRequest() { return null; }
}
