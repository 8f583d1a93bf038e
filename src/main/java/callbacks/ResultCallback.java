package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import screens.PlaceSearchFragment;

/** Shared error callback; kind 18 logs a failed address lookup of the place search screen. */
public final class ResultCallback implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind != 18) {
            throw new IllegalArgumentException("ResultCallback: unknown kind " + kind);
        }
        logging.Logger.error(((PlaceSearchFragment) target).logger.tag, "Reverse geocoding failed", error);
    }
}
