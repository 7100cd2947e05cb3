// Stand-in for Gson internals under R8 names: compile-level only.
package M2;

import O5.m_2;

// Constructs through a no-args constructor (12) or the JDK's Unsafe (11).
public class g implements m_2 {
    public g(Object source, int kind) {
    }

    /**
     * Returns null here, whereas Gson's constructor builds a new instance through the no-args
     * constructor or Unsafe.
     */
    @Override
    public Object a() {
        return null;
    }
}
