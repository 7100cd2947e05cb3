// Stand-in for Gson internals under R8 names: compile-level only.
package Q5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// A type token: the raw class (a) and the full type (b).
public class a_2 {
    public final Class a;
    public final Type b;

    public a_2(Type type) {
        this.b = type;
        // A generic array or wildcard type gets Object as raw class here, whereas Gson resolves
        // it, for example List<String>[] to List[].
        this.a = type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class) type : Object.class;
    }
}
