package orderflow;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

/**
 * Hands an awaited value to its target, by kind: 6 gives a present Optional's value to a target
 * that watches updates as an OrderWatcher; 8 hands the value to a target that takes values as a
 * java.util.function.Consumer.
 */
public final class SubscriberCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SubscriberCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 8) {
            // The target takes each value as it comes.
            ((java.util.function.Consumer<Object>) target).accept(value);
            return;
        }
        if (kind != 6) {
            throw new IllegalStateException("Unknown subscriber callback kind " + kind);
        }
        ((OrderWatcher) target).onUpdate(((Optional<?>) value).get());
    }
}
