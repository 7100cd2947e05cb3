// Stand-in for a gRPC in-process server internal merged into the first commit: compile-level only.
package events;

/** The server has terminated. */
public class TerminationEvent {
}
