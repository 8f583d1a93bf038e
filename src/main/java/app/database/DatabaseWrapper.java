package app.database;

import android.database.sqlite.SQLiteDatabase;

/** Wraps one open database; kept per database by Utils.getOrCreateCache. */
public final class DatabaseWrapper {
    public final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }
}
