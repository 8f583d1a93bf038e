package orderflow;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** One value of an order's state; updates replays the latest value that is not null. */
public final class StateValue {
    public Object value;
    public final BehaviorSubject updates = BehaviorSubject.create();

    public StateValue(Object initial) {
        set(initial);
    }

    public void set(Object value) {
        this.value = value;
        if (value != null) {
            updates.onNext(value);
        }
    }

    public Object get() {
        return value;
    }
}
