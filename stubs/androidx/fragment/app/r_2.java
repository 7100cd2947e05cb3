// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.fragment.app;

public class r_2 {
    public static class Host {
        public void M() {
        }
    }

    public Host E = new Host();
}
