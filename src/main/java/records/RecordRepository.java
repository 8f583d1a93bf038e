package records;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import recordmodel.Record;

/** Keeps records by key in storage. */
public class RecordRepository {
    public final Map<String, Object> storage = new ConcurrentHashMap<>();

    /** Stores the record once subscribed to. */
    public Completable submit(Record record) {
        return Completable.fromAction(() -> storage.put(record.key, record.value));
    }
}
