// Stand-in for a Firebase internal: does nothing; compile-level only.
package fetch;

import java.util.Collections;
import java.util.List;

// The campaigns a fetch returned; none.
public class FetchEligibleCampaignsResponse {
    /**
     * Always empty here, whatever campaigns the server sent.
     */
    public List getMessagesList() { return Collections.emptyList(); }
}
