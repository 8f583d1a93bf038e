package app.trip2;

import cardstate.CardsHolder;

import factory.ChangeDataSupplier;
import factory.Dependencies;
import factory.ResultHandler;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

import trips.Trip;

/**
 * The trip screen's filters and steps that read the presenter. Tests (kinds 1, 2, 4, 5): the value
 * is a newer state of the presenter's own trip (a Trip with the same id). Function kind 0: whether
 * the passenger has saved cards, read when subscribed; kind 3: the passenger confirmed cancelling,
 * so the cancel-order screen opens for the trip, completing when it closes.
 */
public final class TripPredicate implements Predicate<Object>, Function<Object, TripStep> {
    public final TripPresenter presenter;
    public final int kind;

    public TripPredicate(TripPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 1:
            case 2:
            case 4:
            case 5:
                return value instanceof Trip
                        && Objects.equals(((Trip) value).details().id, presenter.tripState.details().id);
            default:
                throw new IllegalArgumentException("TripPredicate: unknown kind " + kind);
        }
    }

    @Override
    public TripStep apply(Object value) {
        switch (kind) {
            case 0:
                return TripStep.of(Single.fromCallable(() -> (Object) !((CardsHolder) presenter.getPaymentState().getValue()).tripFilter.cards.isEmpty()));
            case 3: {
                Dependencies actions = presenter.getContactActions();
                return TripStep.of(actions.show(presenter, new ChangeDataSupplier(actions, presenter.tripState, 1), new ResultHandler(actions, 8)));
            }
            default:
                throw new IllegalArgumentException("TripPredicate: unknown kind " + kind);
        }
    }
}
