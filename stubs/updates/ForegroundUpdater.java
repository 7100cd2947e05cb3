// Stand-in for a WorkManager foreground internal merged into the first commit.
package updates;

import foreground.ForegroundProcessor;

public class ForegroundUpdater {
    public WorkStore workStore;
    public ForegroundProcessor processor;

    /** Looks work records up by id. */
    public interface WorkStore {
        app.welmetro.holder.WorkRecord getWorkRecord(String id);
    }
}
