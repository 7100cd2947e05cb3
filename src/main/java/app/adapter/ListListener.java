/*
 * Callback contract for a pick in a category or group list.
 */
package app.adapter;

/**
 * Receives the position of the row picked in a category list.
 */
public interface ListListener {
    void onItemSelected(int position);
}
