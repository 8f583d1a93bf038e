package app.payment;

import app.model.Card;
import app.payment.PreorderPresenter;
import app.time.LocalTimeProvider;
import app.util.CommonUtils;
import app.wallet.WalletStore;

import cards.CardUseCase;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;

/**
 * The checkout's stream steps that need nothing of the screen, chosen by kind: combiners (0, 1, 3,
 * 7), the change test of socket events (2), filters (4, 6), and mappers (10, 11, 12, 15, 17, 20,
 * 26). CheckoutViewModel says what each stream is.
 */
public final class Mapper implements Function, BiFunction, Predicate, BiPredicate {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    /** Combines the latest values of two streams. */
    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 3:
                // The add-card message shows only when a card is missing and the session is not a demo.
                return (Boolean) first && !(Boolean) second;
            case 0:
            case 1:
            case 7:
                return new Object[] {first, second};
            default:
                throw new IllegalStateException("Mapper: no combiner of kind " + kind);
        }
    }

    /** Whether two socket events are the same (distinctUntilChanged drops the second). */
    @Override
    public boolean test(Object first, Object second) {
        return Objects.equals(first, second);
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 4:
            case 6:
                // Only real values pass: the add-card flag (4) and an address error (6).
                return value != null;
            default:
                throw new IllegalStateException("Mapper: no filter of kind " + kind);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 10:
                // The passenger's settings as they are; the resolver reads them whole.
                return value;
            case 11: {
                // The wallet's debt to top up, when it has one.
                WalletStore.Snapshot snapshot = (WalletStore.Snapshot) value;
                return Optional.ofNullable(snapshot.debt);
            }
            case 12:
                // The preorder screen's answer: the time picked, when one was.
                return value instanceof Optional ? value : Optional.ofNullable(value);
            case 15: {
                // The preorder screen for the use case to open, against the device's clock.
                CardUseCase useCase = (CardUseCase) value;
                return new PreorderPresenter(useCase.router, new LocalTimeProvider(TimeZone.getDefault()), time -> {
                });
            }
            case 17:
                // Whether the passenger has no saved card, so the add-card message should show.
                return CommonUtils.checkCards((List) value);
            case 20: {
                // The cards of the card flow as one list.
                List cards = new ArrayList();
                if (value instanceof Collection) {
                    for (Object item : (Collection) value) {
                        if (item instanceof Collection) {
                            cards.addAll((Collection) item);
                        } else {
                            cards.add(item);
                        }
                    }
                }
                return cards;
            }
            case 26:
                // Whether the options on offer allow ordering only ahead of time.
                return Boolean.TRUE.equals(value);
            default:
                throw new IllegalStateException("Mapper: no mapper of kind " + kind);
        }
    }
}
