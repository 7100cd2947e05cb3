// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package database;

// Creates and upgrades a database's tables.
public class OpenHelperCallback {
}
