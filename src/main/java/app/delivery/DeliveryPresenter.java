package app.delivery;

import app.checkout.CheckoutState;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.EnumMap;

/** Presenter of the delivery checkout: the view state values by key. */
public class DeliveryPresenter {
    public final EnumMap<CheckoutState, Object> state = new EnumMap<>(CheckoutState.class);
    public final PublishSubject<CheckoutState> changes = PublishSubject.create();

    /** Stores the value under key and tells the view that key changed. */
    public void setState(CheckoutState key, Object value) {
        state.put(key, value);
        changes.onNext(key);
    }
}
