// Stand-in for the YouTube player library: the player loads nothing; compile-level only.
package youtube;

// Tracks the player's state; 4 is playing.
public class PlayerTracker {
    public int state;
}
