package app.order;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import orderflow.StateValue;

/** Reads the current value of an order state's value or subject; null when there is none. */
public final class StreamValues {
    private StreamValues() {
    }

    public static Object currentValue(Object source) {
        if (source instanceof StateValue) {
            return ((StateValue) source).get();
        }
        return ((BehaviorSubject) source).getValue();
    }
}
