// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collect;

public final class EntryChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null entry: " + key + "=" + value);
        }
    }
}
