package payments;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.registry.PaymentEvent;

/** Passes on the payment events received from the server to whoever subscribes to events. */
public final class PaymentEventRelay {
    public final PublishSubject<PaymentEvent> events = PublishSubject.create();
}
