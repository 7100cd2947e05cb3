// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package sqlite;

import database.OpenHelperCallback;

// The name and callback of a database to open.
public class OpenHelperConfiguration {
    public String name;
    public OpenHelperCallback callback;
}
