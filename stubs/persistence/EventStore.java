// Stand-in for Firebase transport: its local event database.
package persistence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The events waiting to be uploaded, kept in a local database. */
public final class EventStore {
    private final SQLiteOpenHelper helper;

    public EventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase openDatabase() {
        return helper.getWritableDatabase();
    }

    /** The ids as an SQL list, e.g. (1, 2, 3); ids are numbers, so nothing needs escaping. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(", ");
            }
            list.append(Long.parseLong(String.valueOf(id)));
        }
        return list.append(')').toString();
    }
}
