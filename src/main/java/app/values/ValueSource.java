package app.values;

import app.form.FormInput;
import app.inappmessaging.OrderBus;
import app.tracking.SingletonHolder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * One settable input of an order: its current value (replayed to new subscribers) and its validity
 * set (the keys of inputs still invalid; a plain value is always valid, so the set is empty).
 */
public abstract class ValueSource implements FormInput, Supplier<Object> {
    public final BehaviorSubject<Object> value = BehaviorSubject.create();
    public final BehaviorSubject<Object> validity = BehaviorSubject.createDefault(Collections.emptySet());
    /** Ticks each time a value is set, for streams that recompute on every change. */
    public final Observable trigger = value.map(newValue -> SingletonHolder.INSTANCE);
    /** The order's bus this input belongs to. */
    public final OrderBus bus;
    /** Which input of the order this is. */
    public final int key;

    protected ValueSource(OrderBus bus, int key) {
        this.bus = bus;
        this.key = key;
    }

    /** Sets the value; subscribers get it even when it equals the current one. */
    public void set(Object newValue) {
        value.onNext(Objects.requireNonNull(newValue, "value is null"));
    }

    /** Sets the value only when it differs from the current one. */
    public void update(Object newValue) {
        if (!Objects.equals(value.getValue(), newValue)) {
            set(newValue);
        }
    }

    /** The current value, null before any. */
    @Override
    public Object get() {
        return value.getValue();
    }

    @Override
    public Observable valueChanges() {
        return value;
    }

    @Override
    public Observable validityChanges() {
        return validity;
    }
}
