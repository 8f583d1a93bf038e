package app.storage;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The profile store's backing preferences (holder) and, per key someone observes, a subject with
 * the key's current value (items); clearing the holder must be followed by an empty value on each item.
 */
public final class ProfileCache {
    public final PreferenceStore holder;
    public final Map<String, Subject<Optional<Object>>> items = new ConcurrentHashMap<>();

    public ProfileCache(PreferenceStore holder) {
        this.holder = holder;
    }

    /** The subject of the key, made on first use with the stored value. */
    public Subject<Optional<Object>> item(String key) {
        return items.computeIfAbsent(key, k -> BehaviorSubject.createDefault(Optional.ofNullable((Object) holder.getString(k))));
    }
}
