// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package sqlite;

// Creates the open helper of a database.
public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
