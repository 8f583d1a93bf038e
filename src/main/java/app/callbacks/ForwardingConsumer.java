package app.callbacks;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 23: passes each value on to the observer (a subject) in target; kinds 4, 5 and 1 feed an order draft (see accept). */
public final class ForwardingConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ForwardingConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (kind == 23) {
            ((Observer<Object>) target).onNext(value);
            return;
        }
        if (kind == 4) {
            // An order draft's input (app.values.ValueSource) takes the value.
            ((app.values.ValueSource) target).set(value);
            return;
        }
        if (kind == 5) {
            // The pickup times offered (an Optional list of app.pickup.TripInfo): unless the chosen one is among them, the first offered one.
            app.values.ValueSource chosen = (app.values.ValueSource) target;
            java.util.List offered = (java.util.List) ((java.util.Optional) value).orElse(java.util.Collections.emptyList());
            if (!offered.isEmpty() && !offered.contains(((java.util.Optional) chosen.get()).orElse(null))) {
                chosen.set(java.util.Optional.of(offered.get(0)));
            }
            return;
        }
        if (kind == 1) {
            // The order draft's result: the draft tells its changes.
            ((app.booking.filter.OrderStream) target).changes.onNext(value);
            return;
        }
        throw new IllegalArgumentException("ForwardingConsumer: unknown kind " + kind);
    }
}
