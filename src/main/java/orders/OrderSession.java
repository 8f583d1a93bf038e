package orders;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The live streams of the passenger's orders while signed in: updated orders (trips.Trip), payment
 * updates (payments.PaymentUpdate), orders whose status changed (trips.Trip), and the support
 * contacts (a model.GlobalEmergencyConfig, or null while unknown).
 */
public final class OrderSession {
    public final PublishSubject<Object> orderUpdates = PublishSubject.create();
    public final PublishSubject<Object> paymentEvents = PublishSubject.create();
    public final PublishSubject<Object> statusEvents = PublishSubject.create();
    public Object supportContacts;
}
