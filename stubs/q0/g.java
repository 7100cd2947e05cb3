// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package q0;

// A source of media sessions.
public class g {
}
