/*
 * Called by ContentSearchTask: onLoadingChanged before the work and onResult after it, both on the
 * main thread.
 */
package app.interfaces;

import java.util.ArrayList;

// A list load: it starts, then ends with its status ("1" on success) and the items.
public interface LoadListener {
    void onLoadingChanged();

    void onResult(String status, ArrayList list);
}
