// Stand-in for the DANA e-wallet payment provider that the app's DANA top-ups go through (gateways.DanaGateway): no provider
// can be reached here. It answers a top-up request with the link that opens the provider to pay it.
package gateways;

import app.dana.DanaPaymentState;
import app.messages.PaymentRequest;

import io.reactivex.rxjava3.core.Single;

import payment.PaymentState;
import registry.PaymentContext;
import registry.PaymentDetails;

/** A top-up (an app.messages.PaymentRequest into a wallet) waits for the passenger to pay it through its link: the wallet's. */
public final class DanaStandIn implements DanaGateway {
    @Override
    public Single<Object> send(Object request) {
        PaymentRequest topUp = (PaymentRequest) request;
        PaymentState waiting = new PaymentState(new PaymentDetails(topUp.orderId, PaymentContext.PENDING, null, null, null));
        return Single.just(new DanaPaymentState(waiting, "https://dana.example/pay/" + topUp.orderId.value));
    }
}
