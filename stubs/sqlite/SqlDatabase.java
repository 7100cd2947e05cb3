// Stand-in for the Room invalidation-tracker internals merged into the first commit: compile-level only.
package sqlite;

/** A writable database. */
public class SqlDatabase {
    /**
     * Always false here, unlike SQLite, which reports true inside a transaction.
     */
    public boolean inTransaction() {
        return false;
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
