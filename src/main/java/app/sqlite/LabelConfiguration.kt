package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/** What an open helper needs: the database name, its schema callback and where the file lives. */
class LabelConfiguration(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Callback?,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
) {
    /** Creates and upgrades the schema of a database of the given version. */
    abstract class Callback(@JvmField val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)
        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }
}
