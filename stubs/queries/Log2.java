// Stand-in for the Room invalidation-tracker internals merged into the first commit: compile-level only.
package queries;

/** A plain SQL query with its argument count. */
public class Log2 {
    public final String sql;
    public final int argCount;

    public Log2(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }
}
