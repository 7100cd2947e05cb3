// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package framework;

import android.content.Context;

import database.OpenHelperCallback;

import sqlite.OpenHelper;

// Opens a database through the platform's SQLite.
public class FrameworkOpenHelper implements OpenHelper {
    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
