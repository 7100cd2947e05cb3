/*
 * Has a single abstract method, so a lambda can implement it.
 */
package app.player;

/** Told when a player's sleep timer runs out. */
public interface PlayerPause {
    void onTimeout();
}
