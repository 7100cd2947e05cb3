// Stand-in for a media player (ExoPlayer/media3) library type.
package media;

public class ParsableBytes {
    public void resetTo(int p0) {}
    public byte[] data;
    public boolean bytesLeft() { return false; }
    public Object position;
    public void skip(int p0) {}
    public Object limit;
    public int readUnsignedByte() { return 0; }
    public int readUnsignedShort() { return 0; }
    public void setPosition(int p0) {}
    public void wrap(int p0, byte[] p1) {}
}
