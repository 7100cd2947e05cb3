// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package J3;

import l4.a_2;

public class d_2 {
    public static final a_2 E = task -> task;
}
