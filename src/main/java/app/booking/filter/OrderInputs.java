/*
 * Groups one order's form inputs as a BaseCombiner, together with the order's bus and an
 * observable of tip updates. The inputs are a stop selection, the stop list, seat count, company
 * info, extras, price, options, attachments, notes, promo code, pending waypoints and waypoints.
 * The constructor only stores what it is given; OrderStream later calls bind on it. hasChanged
 * reports every pair of itineraries as changed, and load turns an itinerary into a one-item
 * observable that runs an ActionTask on completion.
 */
package app.booking.filter;

import app.stream.BaseCombiner;

import app.inappmessaging.OrderBus;
import app.inappmessaging.OrderCombiner;

import app.messages.Itinerary;

import app.connection3.ActionTask;

import app.form.FormInput;

import app.selection.StopSubject;

import app.values.ValueSubject;

import io.reactivex.rxjava3.core.Observable;

public final class OrderInputs extends BaseCombiner {
    public final FormInput stopSelection;
    public final FormInput stops;
    public final FormInput seatCount;
    public final FormInput companyInfo;
    public final FormInput extras;
    public final FormInput price;
    public final FormInput options;
    public final FormInput attachments;
    public final FormInput notes;
    public final FormInput promoCode;
    public final FormInput pendingWaypoints;
    public final FormInput waypoints;
    public final OrderBus bus;
    public final Observable tipUpdates;

    /**
     * The concrete StopSubject, ValueSubjects and OrderCombiner are kept only through their
     * FormInput view, so readers of these fields see just the FormInput methods.
     */
    public OrderInputs(StopSubject stopSelection, ValueSubject stops, ValueSubject seatCount,
            ValueSubject companyInfo, ValueSubject extras, OrderCombiner price, ValueSubject options,
            ValueSubject attachments, ValueSubject notes, ValueSubject promoCode, ValueSubject pendingWaypoints,
            ValueSubject waypoints, OrderBus bus, Observable tipUpdates) {
        super(1);
        this.stopSelection = stopSelection;
        this.stops = stops;
        this.seatCount = seatCount;
        this.companyInfo = companyInfo;
        this.extras = extras;
        this.price = price;
        this.options = options;
        this.attachments = attachments;
        this.notes = notes;
        this.promoCode = promoCode;
        this.pendingWaypoints = pendingWaypoints;
        this.waypoints = waypoints;
        this.bus = bus;
        this.tipUpdates = tipUpdates;
    }

    @Override
    public final boolean hasChanged(Object first, Object second) {
        // Both arguments are cast to Itinerary, so any other type throws ClassCastException before
        // true is returned.
        Itinerary firstItem = (Itinerary) first;
        Itinerary secondItem = (Itinerary) second;
        return true;
    }

    @Override
    public final Observable load(Object item) {
        Itinerary itinerary = (Itinerary) item;
        // just emits the single itinerary and then completes, which is the point where the
        // ActionTask built with this combiner runs.
        Observable source = Observable.just(itinerary);
        return source.doOnComplete(new ActionTask(this, 26));
    }
}
