package caching;

import app.storage.ProfileCache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;
import java.util.function.Function;

/** Kind 0: makes the subject of a stored key, starting with the value stored under it (empty when none is). */
public final class CacheLoader implements Function<String, Subject<Optional<Object>>> {
    public final int kind;
    public final ProfileCache cache;
    public final String key;

    public CacheLoader(int kind, ProfileCache cache, String key) {
        this.kind = kind;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public Subject<Optional<Object>> apply(String ignored) {
        if (kind == 0) {
            return BehaviorSubject.createDefault(Optional.ofNullable((Object) cache.holder.getString(key)));
        }
        throw new IllegalArgumentException("CacheLoader: unknown kind " + kind);
    }
}
