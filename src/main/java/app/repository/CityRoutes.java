package app.repository;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import app.upload.UploadRequest;

/**
 * The document image uploads kept until the server has them: a map from document key to its last
 * app.upload.UploadRequest, published in store under key.
 */
public final class CityRoutes {
    public final Store store;
    public final String key;

    public CityRoutes(Store store, String key) {
        this.store = store;
        this.key = key;
    }

    /** The kept uploads by document key; empty when there are none. */
    public Map uploads() {
        Object value = this.store.get(this.key);
        return value != null ? (Map) value : new LinkedHashMap();
    }

    /** Keeps the request as its document's upload, replacing an earlier one, and publishes the map. */
    public void save(UploadRequest request) {
        Map uploads = new LinkedHashMap(uploads());
        uploads.put(request.option.key, request);
        this.store.put(this.key, uploads);
    }

    /** Values by key, each watched through a subject that replays the current value. */
    public static final class Store {
        public final Map<String, Subject<Optional<Object>>> subjects = new ConcurrentHashMap<>();

        public Subject<Optional<Object>> subject(String key) {
            return this.subjects.computeIfAbsent(key, k -> BehaviorSubject.createDefault(Optional.empty()));
        }

        /** The key's value now and on each change (empty when unset). */
        public Observable<Optional<Object>> observe(String key) {
            return subject(key);
        }

        public Object get(String key) {
            return ((BehaviorSubject<Optional<Object>>) subject(key)).getValue().orElse(null);
        }

        public void put(String key, Object value) {
            subject(key).onNext(Optional.ofNullable(value));
        }
    }
}
