// Stand-in for a library internal merged into the first commit: compile-level only, no job reaches it.
package trace;

public final class Trace {
    public static TraceImpl impl = new TraceImpl();

    private Trace() {
    }

    public static void begin() {
    }
}
