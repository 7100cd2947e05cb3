// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package streams;

public class OutputState {
    public Object lastOutput;
    public boolean muted;
}
