// Stand-in for a media player (ExoPlayer/media3) library type.
package common;

public interface OutputListener {
    void setOutput(Output output);
}
