package app.signup;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Error predicates of the launch dialog's streams. Kind 1 accepts every error, so a failed
 * logout or profile switch ends as done (the dialog stays, and its button can be tapped again).
 */
public final class RxHandlers implements Predicate<Throwable> {
    public final int kind;

    public RxHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable error) {
        return kind == 1;
    }
}
