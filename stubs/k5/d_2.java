// Stand-in for Gson internals under R8 names: compile-level only.
package k5;

import O5.m_2;

// Constructs a default collection or map of the kind.
public class d_2 implements m_2 {
    public d_2(int kind) {
    }

    @Override
    public Object a() {
        // Gives null here, not the new empty collection Gson makes.
        return null;
    }
}
