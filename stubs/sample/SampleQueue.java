// Stand-in for a media player (ExoPlayer/media3) library type.
package sample;

import extractor.TrackOutput;

// Queues the samples of one track.
public class SampleQueue implements TrackOutput {
}
