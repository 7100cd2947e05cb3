// Stand-in for a WorkManager foreground internal merged into the first commit.
package foreground;

/** Moves work into a foreground service. */
public interface ForegroundProcessor {
}
