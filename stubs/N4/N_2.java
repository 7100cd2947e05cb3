// Stand-in for the media player library's shaded ImmutableSet (R8 names).
package N4;

import java.util.HashSet;

public class N_2 extends L {
    public static final m0_2 C = m0_2.F;

    /**
     * Ignores the set and gives an empty set, whereas the library's ImmutableSet built from a set
     * holds its elements.
     */
    public static N_2 u(HashSet p0) { return new N_2(); }

    public a_2 listIterator(int index) { return null; }
}
