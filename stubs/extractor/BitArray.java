// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

// Reads bits from a byte array.
public class BitArray {
    public byte[] data;

    public BitArray(byte[] p0, int p1, int p2, byte p3) {
        data = p0;
    }

    public void setPosition(int p0) {}
    /**
     * Always 0 here, unlike media3, which reads the requested bits.
     */
    public int readBits(int p0) { return 0; }
    public void skipBits(int p0) {}
}
