// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package app.welmetro.holder;

import androidx.work.impl.WorkDatabase;

// A prepared statement on the work database.
public class TaggedStatement {
    public TaggedStatement(WorkDatabase database, int kind) {
    }
}
