package app.sqlite

import android.database.sqlite.SQLiteDatabase

/** An open helper of one database. */
interface LabelResult {
    val databaseName: String?
    val writableDatabase: SQLiteDatabase
    val readableDatabase: SQLiteDatabase
    fun close()
}
