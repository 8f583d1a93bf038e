// Stand-in for the ZainCash payment provider that the app's ZainCash top-ups go through (gateways.ZainCashGateway): no provider
// can be reached here. It answers a top-up request with the page of the provider's where the passenger confirms the payment.
package gateways;

import app.messages.PaymentRequest;
import app.zaincash.ZainCashPaymentState;

import io.reactivex.rxjava3.core.Single;

import payment.PaymentState;
import registry.PaymentContext;
import registry.PaymentDetails;

/** A top-up (an app.messages.PaymentRequest into a wallet) waits on its payment page: the wallet's. */
public final class ZainCashStandIn implements ZainCashGateway {
    @Override
    public Single<Object> send(Object request) {
        PaymentRequest topUp = (PaymentRequest) request;
        PaymentState waiting = new PaymentState(new PaymentDetails(topUp.orderId, PaymentContext.ACTION_REQUIRED, null, null, null));
        return Single.just(new ZainCashPaymentState(waiting, "https://zaincash.example/pay/" + topUp.orderId.value));
    }
}
