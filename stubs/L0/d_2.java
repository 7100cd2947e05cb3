// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package L0;

import java.util.ArrayList;

// Headers as flat name/value pairs.
public class d_2 {
    public final ArrayList b = new ArrayList();
}
