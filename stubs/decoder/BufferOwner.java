// Stand-in for a media player (ExoPlayer/media3) library type.
package decoder;

// Takes back the output buffers it handed out.
public interface BufferOwner {
    void releaseOutputBuffer(OutputBuffer buffer);
}
