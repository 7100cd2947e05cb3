/*
 * Callback contract used when a screen's list must be fetched anew.
 */
package app.callback;

// Loads the screen's list again from the start.
public interface RefreshListener {
    void onReload();
}
