/*
 * Maps a gateway's answer to the processor's submitTopUp, picking the PaymentProvider from kind;
 * account and amount are fixed when the step is built.
 */
package topupflow;

import app.messages.PaymentProvider;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import model.Money;
import topup.TopUpProcessor;

/** Completes a gateway top-up once the gateway answered: kind 1 GoPay, 2 Zain Cash, 4 DANA. */
public final class GatewayStep implements Function<Object, SingleSource<Object>> {
    public final TopUpProcessor processor;
    public final Object account;
    public final Money amount;
    /**
     * The kind is checked only in apply, so a bad kind surfaces when the first answer arrives.
     */
    public final int kind;

    public GatewayStep(TopUpProcessor processor, Object account, Money amount, int kind) {
        this.processor = processor;
        this.account = account;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> apply(Object answer) {
        PaymentProvider provider;
        // For example, kind 2 gives BY_ZAIN_CASH, so submitTopUp(BY_ZAIN_CASH, account, amount,
        // answer) is returned. Kind 3 or any other unlisted kind throws before the processor is
        // called.
        switch (kind) {
            case 1:
                provider = PaymentProvider.BY_GOPAY;
                break;
            case 2:
                provider = PaymentProvider.BY_ZAIN_CASH;
                break;
            case 4:
                provider = PaymentProvider.BY_DANA_E_WALLET;
                break;
            default:
                throw new IllegalArgumentException("GatewayStep: unknown kind " + kind);
        }
        return processor.submitTopUp(provider, account, amount, answer);
    }
}
