// Stand-in for the media player library's CueGroup; no cues are ever produced.
package n0;

public class c_2 {
}
