// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package sqlite;

// Opens a database.
public interface OpenHelper {
}
