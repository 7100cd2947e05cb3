// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package p3;

import t3.E_2;

// The ads SDK's shared services.
public class h_2 {
    public static final h_2 A = new h_2();

    public E_2 c = new E_2();
    public ErrorReporter g = new ErrorReporter();
}
