/*
 * Serves as one of three verification-flow stream operators, chosen by kind; each interface method
 * checks its own kind and throws for any other, so an instance acts as one operator only.
 */
package functions;

import app.verification.VerificationFlow;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.Optional;

/** Verification flow steps: 9 keeps present optionals, 10 unwraps them, 11 appends each flow to the chain of fallbacks of the first. */
public final class IndexedFunction implements Predicate<Object>, Function<Object, Object>, BiFunction<Object, Object, Object> {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind != 9) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((Optional<?>) value).isPresent();
    }

    @Override
    public Object apply(Object value) {
        if (kind != 10) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((Optional<?>) value).get();
    }

    @Override
    public Object apply(Object previous, Object next) {
        if (kind != 11) {
            throw new IllegalStateException("kind " + kind);
        }
        VerificationFlow last = (VerificationFlow) previous;
        // Walks to the chain's end so fallbacks added before are kept.
        while (last.fallback != null) {
            last = last.fallback;
        }
        last.fallback = (VerificationFlow) next;
        // Returns the head so a reduce folds onto the first flow: A, B, C yields A, falling back
        // to B, then C.
        return previous;
    }
}
