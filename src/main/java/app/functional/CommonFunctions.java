package app.functional;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/** Merged small stream steps chosen by kind. As a predicate: 29 passes present Optionals. */
public final class CommonFunctions implements Predicate<Object> {
    public final int kind;

    public CommonFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 29:
                return ((Optional<?>) value).isPresent();
            default:
                throw new IllegalStateException("CommonFunctions kind " + kind + " is not a predicate");
        }
    }
}
