package app.delivery;

import app.checkout.CheckoutFlag;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.EnumMap;

/** Presenter of the delivery form: the view flags by key. */
public class DeliveryFormPresenter {
    public final EnumMap<CheckoutFlag, Object> state = new EnumMap<>(CheckoutFlag.class);
    public final PublishSubject<CheckoutFlag> changes = PublishSubject.create();

    /** Stores the value under key and tells the view that key changed. */
    public void setState(CheckoutFlag key, Object value) {
        state.put(key, value);
        changes.onNext(key);
    }
}
