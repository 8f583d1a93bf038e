package orderflow;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

/** Hands an awaited value to its OrderWatcher, by kind: 1 takes a present Optional's value. */
public final class OrderConsumer implements Consumer<Object> {
    public final OrderWatcher watcher;
    public final int kind;

    public OrderConsumer(OrderWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown order consumer kind " + kind);
        }
        watcher.onUpdate(((Optional<?>) value).get());
    }
}
