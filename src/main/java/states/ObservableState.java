package states;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/** A value kept in sink, whose changes are sent on changes (empty for null). */
public final class ObservableState {
    public final AtomicReference<Object> sink = new AtomicReference<>();
    public final BehaviorSubject<Optional<Object>> changes = BehaviorSubject.create();
}
