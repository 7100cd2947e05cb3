// Stand-in for the Room invalidation-tracker internals merged into the first commit: compile-level only.
package sqlite;

import android.database.Cursor;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import queries.Log2;

/** The database an invalidation tracker watches. */
public class RoomStore {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final OpenHelper helper = new OpenHelper();

    public OpenHelper openHelper() {
        return helper;
    }

    /**
     * Always null here; RoomDatabase.query runs the query and returns its cursor.
     */
    public Cursor query(Log2 query, Object cancellation) {
        return null;
    }

    /** Opens the database. */
    public static class OpenHelper {
        private final SqlDatabase database = new SqlDatabase();

        public SqlDatabase writableDatabase() {
            return database;
        }
    }
}
