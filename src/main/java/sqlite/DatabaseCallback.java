package sqlite;

import android.database.sqlite.SQLiteDatabase;

/** Creates and migrates a database: its schema version and what to run on create and on upgrade. */
public abstract class DatabaseCallback {
    public final int version;

    protected DatabaseCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
