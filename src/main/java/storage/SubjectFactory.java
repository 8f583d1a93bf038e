package storage;

import java.util.Optional;
import java.util.function.Function;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Makes the subject that watches one preference key (kind 0: a string value); it starts with the
 * value stored now, as an Optional.
 */
public final class SubjectFactory implements Function<Object, Object> {
    public final int kind;
    public final ObservablePreferences preferences;
    public final String key;

    public SubjectFactory(int kind, ObservablePreferences preferences, String key) {
        this.kind = kind;
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public Object apply(Object ignored) {
        return BehaviorSubject.createDefault(Optional.ofNullable(preferences.preferences.getString(key, null)));
    }
}
