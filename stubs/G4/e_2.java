// Stand-in for Gson internals under R8 names: compile-level only.
package G4;

import O5.m_2;

// Constructs a default collection or map of the kind.
public class e_2 implements m_2 {
    public e_2(int kind) {
    }

    /**
     * Returns null here, whereas Gson's default constructor for a collection or map kind returns a
     * new empty instance.
     */
    @Override
    public Object a() {
        return null;
    }
}
