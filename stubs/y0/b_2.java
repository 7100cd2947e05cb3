// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package y0;

// A request message with its id and start time.
public class b_2 {
    public b_2(long id, boolean allowRetry, long startTimeMs, Object request) {
    }
}
