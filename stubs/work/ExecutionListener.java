// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package work;

import workmodel.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
