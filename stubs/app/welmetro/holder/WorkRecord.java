// Stand-in for WorkManager's work spec record: compile-level only.
package app.welmetro.holder;

import androidx.work.WorkInfo;

public class WorkRecord {
    public WorkInfo.State state;
}
