// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imagemodel;

import java.util.HashMap;
import java.util.Map;

public class HeadersBuilder {
    public Map headers = new HashMap();
}
