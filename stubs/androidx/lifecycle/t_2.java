// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.lifecycle;

public class t_2 {
}
