// Stand-in for Firebase transport: its local event database.
package persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import droppedlog.DropReason;
import eventstore.StoredEvent;
import transport.EventContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The events waiting to be uploaded, kept in a local database. */
public final class EventStore {
    private final SQLiteOpenHelper helper;
    public final Config config = new Config(200);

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

    /**
     * Up to limit events waiting for context's backend and priority, oldest first, without their
     * metadata (the caller adds it).
     */
    public List<Object> loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        List<Object> events = new ArrayList<>();
        Cursor cursor = database.query("events", new String[] {"_id", "payload"},
                "backend_name = ? AND priority = ?",
                new String[] {context.backendName, String.valueOf(context.priority.ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                StoredEvent.Event event = new StoredEvent.Event(cursor.getBlob(1), Collections.emptyMap());
                events.add(new StoredEvent(cursor.getLong(0), context, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Counts count events of logSource as dropped for reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        openDatabase().insert("log_event_dropped", null, values);
    }

    /** How the store loads events. */
    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }
}
