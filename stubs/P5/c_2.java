// Stand-in for Gson internals under R8 names: compile-level only.
package P5;

import java.lang.reflect.Constructor;

import d2.a_2;

public class c_2 {
    public static final a_2 a = new a_2();

    /**
     * Always ends in "()", whereas Gson's version lists the parameter types of a constructor that
     * has parameters between the parentheses.
     */
    public static String b(Constructor constructor) {
        return constructor.getDeclaringClass().getName() + "#" + constructor.getDeclaringClass().getSimpleName() + "()";
    }

    public static String e(Exception e) {
        return "";
    }
}
