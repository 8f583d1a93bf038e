package app.connection3;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.function.Supplier;

/**
 * A step of a JobCoordinator chosen by kind. As a Function: kind 0 turns a failure of the
 * publisher's jobs into a logged, finished Completable; kinds 2 (one-at-a-time work) and 3
 * (side-by-side work) run a Completable whose failure is logged and ends only that work. As a
 * Supplier, kind 1 gives the disconnect: both work streams are ended.
 */
public final class ActionFunction implements Function, Supplier {
    public final JobCoordinator coordinator;
    public final int kind;

    public ActionFunction(JobCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                coordinator.logger.logError("Exception in the jobs of actor.", (Throwable) input);
                return Completable.complete();
            case 2:
            case 3:
                return ((Completable) input)
                        .doOnError(error -> coordinator.logger.logError(kind == 2 ? "Exception in sequential job of actor." : "Exception in parallel job of actor.", error))
                        .onErrorComplete();
            default:
                throw new IllegalArgumentException("ActionFunction: unknown kind " + kind);
        }
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return Completable.fromAction(() -> {
                coordinator.concatSubject.onComplete();
                coordinator.mergeSubject.onComplete();
            });
        }
        throw new IllegalArgumentException("ActionFunction: unknown supplier kind " + kind);
    }
}
