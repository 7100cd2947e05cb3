// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package f3;

import g3.j;

// A task with the executor it posts to (d).
public class l_2 {
    public j d;
}
