/*
 * Callback contract that the sort sheet calls once the new order is saved.
 */
package app.callback;

// Reselects the current category, e.g. after the sort order changed.
public interface SelectionListener {
    void onRetry();
}
