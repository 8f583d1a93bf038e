/*
 * Keeps card fields by id and emits them as one list only when publish() is called; store() alone
 * emits nothing, and the subject hands its latest list to each new subscriber.
 */
package app.radar;

import app.cards.CardFields;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Saved card fields by id; publish() emits them sorted by their order. */
public final class CardFieldsStore {
    public final Map<Object, CardFields> fieldsById = new LinkedHashMap<>();
    public final Subject<List<CardFields>> fields = BehaviorSubject.create();

    public void store(Object id, CardFields cardFields) {
        // A repeated id replaces its fields but keeps the place it first had in the map.
        fieldsById.put(id, cardFields);
    }

    public void publish() {
        List<CardFields> sorted = new ArrayList<>(fieldsById.values());
        // Ascending by order; the sort is stable, so equal orders keep their insertion order
        // (orders 2, 1, 2 emit as 1, 2, 2).
        Collections.sort(sorted, (a, b) -> Integer.compare(a.order, b.order));
        fields.onNext(sorted);
    }
}
