// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package ids;

public final class WorkIds {
    public static Object fromRecord(Object record) {
        return record;
    }
}
