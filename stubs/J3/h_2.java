// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package J3;

import java.util.concurrent.Executor;

public class h_2 {
    public static final Executor D = Runnable::run;
}
