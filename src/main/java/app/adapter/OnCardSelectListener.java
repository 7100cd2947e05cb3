/*
 * Callback contract for taps on a series card grid.
 */
package app.adapter;

/**
 * Receives the adapter position of the clicked series card.
 */
public interface OnCardSelectListener {
    void onItemSelected(int position);
}
