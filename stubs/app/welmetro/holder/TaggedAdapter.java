// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package app.welmetro.holder;

import androidx.work.impl.WorkDatabase;

// The work database's insertion adapter for work tags.
public class TaggedAdapter {
    public TaggedAdapter(WorkDatabase database, int kind) {
    }
}
