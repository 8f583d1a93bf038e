package app.cache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Which payment methods are available, by key; updates emits the values after each change. */
public final class PaymentAvailabilityStore {
    public final Map<Object, Object> items = new LinkedHashMap<>();
    public final Subject<Collection<Object>> updates = BehaviorSubject.create();
}
