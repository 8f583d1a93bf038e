package topup;

import app.messages.PaymentProvider;
import app.registry.PaymentType2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import model.Money;
import payment.Currency;

/** A top-up in progress: the chosen payment type and requests, the amount, and who carries it out. */
public interface TopUpFlow {
    Selection getSelection();

    Money getAmount();

    TopUpProcessor getProcessor();

    AccountHolder getAccountHolder();

    /** What the screen does with a top-up's result; empty when it is done with it. */
    Maybe<Object> onResult(PaymentType2 method, Object result);

    /** The chosen payment type and the requests it is paid through. */
    final class Selection {
        public final PaymentType2 method;
        public final Requests requests;

        public Selection(PaymentType2 method, Requests requests) {
            this.method = method;
            this.requests = requests;
        }
    }

    /** Builds a provider's top-up request in a currency. */
    interface Requests {
        Single<Object> requestFor(PaymentProvider provider, Currency currency);
    }
}
