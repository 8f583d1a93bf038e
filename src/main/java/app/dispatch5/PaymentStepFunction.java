/*
 * Sends the card held in an Optional to the remote payment service as a CardRequest and maps the
 * response with ResponseFunction(4). An empty Optional short-circuits to a Single of
 * RequestStatus.OK with no network call. The controller must come from CheckoutController's
 * service-wiring constructor, because listenerSet is cast to a MultiTypeHolder whose payload is
 * the RemotePaymentService.
 */
package app.dispatch5;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import app.registry.CardRequest;
import app.registry.RequestStatus;
import payment.PaymentService;
import app.dispatch3.MultiTypeHolder;
import app.model.Card;
import network.RemotePaymentService;
import network.ResponseFunction;

public final class PaymentStepFunction implements Function {
    public final int stepId;
    public final CheckoutController controller;

    public PaymentStepFunction(CheckoutController checkoutController, int stepId) {
        this.stepId = stepId;
        this.controller = checkoutController;
    }

    @Override
    public final Object apply(Object obj) {
        // All branches do the same work. Only the default branch checks the controller for null up
        // front via getClass; the others fail only once a card is present.
        switch (stepId) {
            case 0: {
                CheckoutController cv = this.controller;
                Optional optional = (Optional) obj;
                if (optional.isPresent()) {
                    Card card = (Card) optional.get();
                    RemotePaymentService service = (RemotePaymentService) ((PaymentService) ((MultiTypeHolder) cv.listenerSet).payload);
                    CardRequest request = new CardRequest();
                    request.card = card;
                    return service.client.api.send(request).map(new ResponseFunction(4));
                }
                // An absent card yields OK at once, without building a request.
                return Single.just(RequestStatus.OK);
            }
            case 1: {
                CheckoutController cv = this.controller;
                Optional optional = (Optional) obj;
                if (optional.isPresent()) {
                    Card card = (Card) optional.get();
                    RemotePaymentService service = (RemotePaymentService) ((PaymentService) ((MultiTypeHolder) cv.listenerSet).payload);
                    CardRequest request = new CardRequest();
                    request.card = card;
                    return service.client.api.send(request).map(new ResponseFunction(4));
                }
                return Single.just(RequestStatus.OK);
            }
            default: {
                CheckoutController cv = this.controller;
                Optional optional = (Optional) obj;
                cv.getClass();
                if (optional.isPresent()) {
                    Card card = (Card) optional.get();
                    RemotePaymentService service = (RemotePaymentService) ((PaymentService) ((MultiTypeHolder) cv.listenerSet).payload);
                    CardRequest request = new CardRequest();
                    request.card = card;
                    return service.client.api.send(request).map(new ResponseFunction(4));
                }
                return Single.just(RequestStatus.OK);
            }
        }
    }
}
