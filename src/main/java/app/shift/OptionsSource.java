package app.shift;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The payment options on offer, as they change. */
public final class OptionsSource {
    public final BehaviorSubject<Object> options = BehaviorSubject.create();

    public Observable<Object> observe() {
        return options;
    }

    public void set(Object value) {
        options.onNext(value);
    }
}
