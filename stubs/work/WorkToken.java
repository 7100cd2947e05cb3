// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package work;

public class WorkToken {
    public final Object id;

    public WorkToken(Object id) {
        this.id = id;
    }
}
