package retry;

import app.model.AddressBuilder;
import app.route.RouteItem;
import app.stops.StopsPresenter;
import app.util.LocationUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.MaybeSubject;

/**
 * Takes the stop picked on the map for one stop of the stops screen (kind 3): the picked point (the
 * map screen's waypoint) becomes a route item whose address the route looks up; it replaces the stop
 * at its index (or is added after the last one), its address shows in its field, and the screen ends as a stop picked from the list ends it.
 */
public final class RetryHandler implements Consumer<Object> {
    public final int stopIndex;
    public final int kind;
    public final StopsPresenter presenter;

    public RetryHandler(int stopIndex, int kind, StopsPresenter presenter) {
        this.stopIndex = stopIndex;
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        if (kind != 3) {
            throw new IllegalStateException("RetryHandler kind " + kind + " is unknown");
        }
        if (value instanceof AddressBuilder) {
            AddressBuilder point = (AddressBuilder) value;
            Enum field = presenter.stopController.selectionEvent();
            RouteItem item = presenter.stopList.createPointItem(LocationUtils.toGeoPoint(point));
            // The picked point's address shows in the field it was picked for: the map screen's, else (confirmed before the
            // map screen had it) the route's once it has looked the point up (the item's subject).
            presenter.sendEvent(field, point.address != null ? point.address.title : point.title);
            if (point.address == null) {
                MaybeSubject<Object> looked = MaybeSubject.create();
                item.subject = looked;
                presenter.compositeDisposable.add(looked.subscribe(found -> presenter.sendEvent(field,
                        item.address.address != null ? item.address.address.title : item.address.title)));
                if (item.complete) looked.onSuccess(item);
            }
            value = item;
        }
        if (value instanceof RouteItem) {
            if (stopIndex < ((java.util.ArrayList) presenter.stopList.store).size()) {
                presenter.stopList.replaceItem(stopIndex, (RouteItem) value);
            } else {
                presenter.stopList.addItem((RouteItem) value);
            }
        }
        // As a stop picked from the list: the screen ends once its route is complete.
        presenter.stopController.onStopSelected();
    }
}
