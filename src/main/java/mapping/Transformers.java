package mapping;

import java.util.Collection;
import java.util.Optional;

import dto.PaymentResultStatus;
import dto.TopUpResult;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a value of a wallet stream, by kind: 24 keeps a top-up result only when it SUCCEEDED
 * (any other status completes empty); 22 tells whether there is any wallet; 21 (two values: the
 * shown wallet and the checkout, both Optionals) tells whether the menu takes clicks, which it
 * does while no checkout is running.
 */
public final class Transformers implements Function, BiFunction {
    public final int kind;

    public Transformers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 22) {
            return !((Collection) value).isEmpty();
        }
        TopUpResult result = (TopUpResult) value;
        return result.status == PaymentResultStatus.SUCCEEDED ? Maybe.just(result) : Maybe.empty();
    }

    @Override
    public Object apply(Object wallet, Object checkout) {
        return !((Optional) checkout).isPresent();
    }
}
