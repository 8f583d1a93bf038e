package app.dispatch5;

import app.stream.BaseCombiner;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Small stream callbacks, chosen by kind: 2 marks the estimate of an OrderStatePresenter (a BaseCombiner) as done once
 * it has been delivered; 22 wraps a value in an Optional.
 */
public final class CaseDispatcher implements Function<Object, Object>, Consumer<Object> {
    public final Object target;
    public final int kind;

    public CaseDispatcher(int kind) {
        this(null, kind);
    }

    public CaseDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 22) {
            return Optional.of(value);
        }
        throw undefined();
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            ((BaseCombiner) target).setState("STATE_ETA_OK");
            return;
        }
        throw undefined();
    }

    private IllegalStateException undefined() {
        return new IllegalStateException("CaseDispatcher kind " + kind + " is not defined");
    }
}
