// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package T2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class m_2 {
    // A list copy of the set.
    public static List d(Set set) {
        return new ArrayList(set);
    }
}
