// Stand-in for Gson internals under R8 names: compile-level only.
package O5;

import java.lang.reflect.Type;

// Constructs an EnumSet (0) or EnumMap (1) of a type.
public class e_2 implements m_2 {
    public e_2(Type type, int kind) {
    }

    /**
     * Returns null here, whereas Gson's constructor returns a new empty EnumSet or EnumMap of the
     * type's enum.
     */
    @Override
    public Object a() {
        return null;
    }
}
