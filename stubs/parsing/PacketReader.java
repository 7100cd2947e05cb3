// Stand-in for a media player (ExoPlayer/media3) library type.
package parsing;

public class PacketReader {
}
