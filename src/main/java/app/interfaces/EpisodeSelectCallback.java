/*
 * Single-method callback that an adapter calls with the clicked row's index.
 */
package app.interfaces;

// Opens the item at a list position (called once the interstitial gate lets the click through).
public interface EpisodeSelectCallback {
    void onItemClick(int position);
}
