/*
 * A two-step callback for a playlist load; the list is raw-typed, so implementers cast each entry
 * themselves.
 */
package listeners;

import java.util.ArrayList;

// Playlist load: start, then status ("1" on success), message and the parsed entries.
public interface LoadPlaylistListener {
    void onStart();

    void onEnd(String status, String message, ArrayList list);
}
