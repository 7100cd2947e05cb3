// Stand-in for a media player (ExoPlayer/media3) library type.
package parsing;

public class PacketReader {
    // The big-endian int at the position.
    public static int peekInt(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
    }
}
