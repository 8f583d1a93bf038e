package app.cache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The trip purposes by key; updates emits the values after each change. */
public final class PurposeStore {
    public final Map<Object, Object> items = new LinkedHashMap<>();
    public final Subject<Collection<Object>> updates = BehaviorSubject.create();
}
