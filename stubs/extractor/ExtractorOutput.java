// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

// Receives the tracks and seek map an extractor finds.
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
