package checkout;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.Consumer;

import quotes.QuoteRequest;

/** The checkout of a wallet top-up: runs its requests for the signed-in account. */
public interface CheckoutViewModel {
    Runner getRunner();

    /** The signed-in account, or null. */
    Account getAccount();

    Config getConfig();

    /** Runs the checkout's requests. */
    interface Runner {
        /** Sends request for owner; callback gets the answer; completes when it has been handled. */
        Completable execute(CheckoutViewModel owner, QuoteRequest request, Consumer<Object> callback);

        /** Takes the answer to a quote request. */
        void onQuoteAnswer(Object answer);
    }

    /** A signed-in account. */
    interface Account {
        /** Its access token. */
        String token();
    }

    /** Where the checkout sends its requests. */
    interface Config {
        String getEndpoint();
    }
}
