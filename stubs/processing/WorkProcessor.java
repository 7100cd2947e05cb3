// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package processing;

import work.NotificationInfo;

public class WorkProcessor {
    public void startForeground(String workId, NotificationInfo info) {
    }
}
