// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package app.service;

/** Runs measurement work. */
public interface EventDispatcher {
}
