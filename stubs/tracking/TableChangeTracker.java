// Stand-in for the Room invalidation-tracker internals merged into the first commit: compile-level only.
package tracking;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import sqlite.RoomStore;
import sqlite.SqlStatement;

public class TableChangeTracker {
    public RoomStore database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final Iterable observers = new ArrayList();
    public SqlStatement cleanupStatement;

    public boolean isReady() {
        return false;
    }
}
