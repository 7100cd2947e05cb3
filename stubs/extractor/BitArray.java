// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

public class BitArray {
    public BitArray(byte[] p0, int p1, int p2, byte p3) {
    }

    public Object data;
    public void setPosition(int p0) {}
    public Object readBits(int p0) { return null; }
    public void skipBits(int p0) {}
}
