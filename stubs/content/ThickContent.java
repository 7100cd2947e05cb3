// Stand-in for a Firebase internal: does nothing; compile-level only.
package content;

import java.util.Collections;
import java.util.List;

// A campaign with its triggers.
public class ThickContent {
    /**
     * Always empty here; the Firebase proto returns the campaign's trigger conditions.
     */
    public List getTriggeringConditionsList() { return Collections.emptyList(); }
}
