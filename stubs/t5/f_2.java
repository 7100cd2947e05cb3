// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package t5;

import java.util.ArrayDeque;

// A queue of streams: D links to the holder whose E is the deque.
public class f_2 {
    public Object D;
    public ArrayDeque E = new ArrayDeque();
}
