package app.booking;

import domain.PaymentRequest;
import domain.PaymentSession;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** After a wallet payment is prepared: keeps it in the session and passes the request on. */
public final class ApplePayStep implements Function<Object, MaybeSource<Object>> {
    private final PaymentFlow flow;
    private final PaymentSession session;
    private final PaymentRequest request;

    public ApplePayStep(PaymentFlow flow, PaymentSession session, PaymentRequest request) {
        this.flow = flow;
        this.session = session;
        this.request = request;
    }

    @Override
    public MaybeSource<Object> apply(Object prepared) {
        session.preparedPayment = prepared;
        return Maybe.just(request);
    }
}
