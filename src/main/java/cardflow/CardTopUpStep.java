/*
 * Used as a function in an RxJava chain: it takes what an earlier step prepared and returns the
 * processor's card payment of the fixed amount into account, using the saved card cardId, or null
 * for a new card.
 */
package cardflow;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import model.Money;
import topup.TopUpProcessor;

/** Pays a prepared top-up with the saved card cardId (null for a new card). */
public final class CardTopUpStep implements Function<Object, SingleSource<Object>> {
    public final TopUpProcessor processor;
    public final Object account;
    public final Object accountHolder;
    public final Money amount;
    public final String cardId;

    public CardTopUpStep(TopUpProcessor processor, Object account, Object accountHolder, Money amount, String cardId) {
        this.processor = processor;
        this.account = account;
        this.accountHolder = accountHolder;
        this.amount = amount;
        this.cardId = cardId;
    }

    @Override
    public SingleSource<Object> apply(Object prepared) {
        // prepared is passed to the processor as the last argument, as is.
        return processor.payWithCard(account, amount, cardId, prepared);
    }
}
