// Stand-in for the Room invalidation-tracker internals merged into the first commit: compile-level only.
package sqlite;

public class SqlStatement {
    public int executeUpdate() {
        return 0;
    }
}
