// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package J0;

import java.util.concurrent.atomic.AtomicLong;

public class t_2 {
    public static final AtomicLong b = new AtomicLong();
}
