// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

// An extractor's input at a position.
public class ExtractorInput {
    public long position;
    public long length;
    /**
     * Fills nothing here; media3 copies the peeked bytes into the array.
     */
    public void peekFully(byte[] p0, int p1, int p2, boolean p3) {}
}
