package flows;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import model.Money;
import topup.TopUpProcessor;

/**
 * A step of a top-up. Kind 3 (processor, account, account holder, amount): prepares a card
 * top-up with the card found (an Optional). Kind 4 (processor, provider, account, amount):
 * completes the top-up once the provider answered.
 */
public final class TopUpStep implements Function<Object, SingleSource<Object>> {
    public final TopUpProcessor processor;
    public final Object first;
    public final Object second;
    public final Money amount;
    public final int kind;

    public TopUpStep(TopUpProcessor processor, Object first, Object second, Money amount, int kind) {
        this.processor = processor;
        this.first = first;
        this.second = second;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> apply(Object value) {
        switch (kind) {
            case 3:
                return processor.prepareTopUp(first, second, amount, (Optional<?>) value);
            case 4:
                return processor.submitTopUp(first, second, amount, value);
            default:
                throw new IllegalArgumentException("TopUpStep: unknown kind " + kind);
        }
    }
}
