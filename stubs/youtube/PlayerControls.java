// Stand-in for the YouTube player library: the player loads nothing; compile-level only.
package youtube;

// The custom controls of a player: its state tracker and the player.
public class PlayerControls {
    public PlayerTracker tracker = new PlayerTracker();
    public Object player;
}
