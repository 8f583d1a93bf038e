package app.dispatch5;

import data.ItemDao;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Shared callback class; kind selects the job and target holds the captured value.
 * Kind 23: deletes the item it is given through the ItemDao in target.
 */
public final class Dispatcher implements Function<Object, CompletableSource> {
    public final Object target;
    public final int kind;

    public Dispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(Object item) {
        if (kind == 23) {
            return ((ItemDao) target).delete(item);
        }
        throw new IllegalArgumentException("Dispatcher: unknown kind " + kind);
    }
}
