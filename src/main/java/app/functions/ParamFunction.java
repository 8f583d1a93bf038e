package app.functions;

import app.dispatch5.PaymentOptions;
import app.model.Card;
import app.model.Currency2;

import checkout.CardOption;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;
import java.util.Optional;

import model.Money;

/**
 * Picks one wallet's amount out of a list of checkout.CardOption: kind 17 the top-up limit of the
 * limit wallet, kind 18 the balance of the balance wallet, each in the top-up currency (any
 * currency when that is null). Empty when the wallet or an amount in that currency is missing.
 */
public final class ParamFunction implements Function {
    /** Where the list comes from (the checkout controller for 17, the payment options for 18). */
    public final Object source;
    public final Card card;
    public final Currency2 currency;
    public final int kind;

    public ParamFunction(Object source, Card card, Currency2 currency, int kind) {
        this.source = source;
        this.card = card;
        this.currency = currency;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 17:
            case 18: {
                Optional option = PaymentOptions.findMatchingItem(card, (Collection) obj);
                if (option.isEmpty()) {
                    return Optional.empty();
                }
                for (Object item : ((CardOption) option.get()).amounts) {
                    Money money = (Money) item;
                    if (currency == null || currency.code.equals(money.currency)) {
                        return Optional.of(money);
                    }
                }
                return Optional.empty();
            }
            default:
                throw new IllegalArgumentException("ParamFunction: unknown kind " + kind);
        }
    }
}
