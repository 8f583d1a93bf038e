package values;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/** A value kept in sink, whose changes are sent on changes (empty for null). */
public final class ObservableText {
    public final AtomicReference<String> sink = new AtomicReference<>();
    public final BehaviorSubject<Optional<String>> changes = BehaviorSubject.create();
}
