package observers;

import app.dispatch5.ServiceClassSelection;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Collection;

/** Consumers bound to a target. Kind 18 stores the promotions on a ServiceClassSelection; kind 19 passes the value on to a subject. */
public final class BoundConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public BoundConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 18:
                ((ServiceClassSelection) target).promotions = (Collection) value;
                return;
            case 19:
                ((Subject) target).onNext(value);
                return;
            default:
                throw new IllegalArgumentException("BoundConsumer: unknown kind " + kind);
        }
    }
}
