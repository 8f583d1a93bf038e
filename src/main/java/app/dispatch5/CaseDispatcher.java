package app.dispatch5;

import app.stream.BaseCombiner;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/**
 * Small stream callbacks, chosen by kind: 2 marks the estimate of an OrderStatePresenter (a BaseCombiner) as done once
 * it has been delivered; 22 wraps a value in an Optional; 26 turns an answer that may hold nothing
 * (an Optional) into a Maybe of what it holds; 28 turns the answered create-order request into its order
 * and a created outcome; 6 gives the payment gateways of a wallet found (none). As a function 2 gives the currencies the
 * card payments accept; as a filter 0, 3, 4 and 5 keep a connected wallet account.
 */
public final class CaseDispatcher implements Function<Object, Object>, Consumer<Object>, Predicate<Object> {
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
        if (kind == 2) {
            // The currencies the card payments accept, as the payment data gave them.
            return value;
        }
        if (kind == 28) {
            return new app.util.LoadResult(((app.messages.ConfirmOrderCustomerRequest) value).orderId,
                    new app.booking.filter.Outcome());
        }
        if (kind == 6) {
            // The payment gateways of the wallet found (a checkout.CardOption: its id and balance): the wallets answer names none.
            return Optional.empty();
        }
        if (kind == 26) {
            // A server answer that may hold nothing (an Optional) as a Maybe of what it holds.
            return value instanceof Optional
                    ? io.reactivex.rxjava3.core.Maybe.fromOptional((Optional<Object>) value)
                    : io.reactivex.rxjava3.core.Maybe.just(value);
        }
        throw undefined();
    }

    /**
     * Kinds 0 (Fawry), 3 (M-Pesa), 4 (MTN) and 5 (Pix): whether the account screen of that wallet
     * ended with the account connected, that is gave back TRUE or, for a screen that returns what
     * it connected, anything at all.
     */
    @Override
    public boolean test(Object value) {
        if (kind == 0 || kind == 3 || kind == 4 || kind == 5) {
            return value instanceof Boolean ? (Boolean) value : value != null;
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
