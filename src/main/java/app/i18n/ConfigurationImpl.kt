/*
 * Adapts a platform SQLiteOpenHelper to LabelResult: schema creation and upgrades go to the
 * callback at its version, while the database getters and close go to the helper.
 */
package app.i18n

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.sqlite.LabelConfiguration
import app.sqlite.LabelResult
import java.io.File

/** An open helper on the platform's SQLite; with useNoBackupDirectory the file lives in the no-backup directory. */
class ConfigurationImpl(
    context: Context,
    name: String?,
    private val callback: LabelConfiguration.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean,
) : LabelResult {
    /**
     * A null name reaches the helper unchanged, giving an in-memory database; only a named file
     * moves to the no-backup directory.
     */
    private val helper = object : SQLiteOpenHelper(
        context,
        if (name != null && useNoBackupDirectory) File(context.noBackupFilesDir, name).absolutePath else name,
        null,
        callback.version,
    ) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)
    }

    /**
     * The name as given, not the no-backup path the helper opens.
     */
    override val databaseName: String? = name
    /**
     * The helper opens the database on first access, running onCreate or onUpgrade as the version
     * requires.
     */
    override val writableDatabase: SQLiteDatabase get() = helper.writableDatabase
    override val readableDatabase: SQLiteDatabase get() = helper.readableDatabase
    override fun close() = helper.close()
}
