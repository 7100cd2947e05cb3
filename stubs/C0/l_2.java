// Stand-in for a media player (ExoPlayer/media3) library type.
package C0;

import java.io.IOException;

// Creates codec adapters.
public interface l_2 {
    c_2 A(k_2 configuration) throws IOException;
}
