// Stand-in for a media player (ExoPlayer/media3) library type.
package media;

// A byte array read from a position up to a limit.
public class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void resetTo(int p0) {}
    public int bytesLeft() { return limit - position; }
    public void skip(int p0) {}
    /**
     * Always 0 and never advances, unlike ParsableByteArray.
     */
    public int readUnsignedByte() { return 0; }
    public int readUnsignedShort() { return 0; }
    public void setPosition(int p0) {}
    public void wrap(int p0, byte[] p1) {}
}
