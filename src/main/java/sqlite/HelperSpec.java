/*
 * Holds, as public fields set once by the constructor, what is needed to open one SQLite database;
 * writeAheadLoggingEnabled alone is not final and stays false until a caller sets it.
 */
package sqlite;

import android.content.Context;

/** How to open one SQLite database: file name (null for in-memory), callback and options. */
public final class HelperSpec {
    public final Context context;
    public final String name;
    public final DatabaseCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;

    /**
     * Stores each argument as given, with no null checks.
     */
    public HelperSpec(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
