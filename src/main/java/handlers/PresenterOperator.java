package handlers;

import app.model.AddressBuilder;
import app.model.GeoPoint;
import app.order.OrderPresenter;
import app.predictions.PlaceDetails;

import geo.PickedPlace;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Functions of the order confirmation screen's streams, chosen by kind: 0 turns picked place
 * details into a PickedPlace (none when the place has no location), 1 lets map moves through while
 * no stop is chosen, 2 works out the route for new route points, 3 keeps the created order as the
 * screen's trip.
 */
public final class PresenterOperator implements Function<Object, Object>, Predicate<Object> {
    public final OrderPresenter presenter;
    public final int kind;

    public PresenterOperator(OrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        OrderPresenter presenter = this.presenter;
        switch (kind) {
            case 0: {
                PlaceDetails details = (PlaceDetails) value;
                LatLng location = details.location();
                if (location == null) {
                    return Observable.empty();
                }
                return Observable.just(new PickedPlace(new GeoPoint(location.latitude, location.longitude), details));
            }
            case 2: {
                List points = (List) value;
                return Completable.fromAction(() -> {
                    presenter.routeCalculator.routes.onNext(points);
                    presenter.loadingSubject.onNext(Boolean.FALSE);
                });
            }
            case 3:
                return Completable.fromAction(() -> presenter.bindTripInfo(value));
            default:
                throw new IllegalStateException("PresenterOperator kind " + kind + " is not a function");
        }
    }

    @Override
    public boolean test(Object value) {
        if (kind == 1) {
            return presenter.activeStop == null;
        }
        throw new IllegalStateException("PresenterOperator kind " + kind + " is not a predicate");
    }
}
