package retry;

import app.route.RouteItem;
import app.stops.StopsPresenter;

import io.reactivex.rxjava3.functions.Consumer;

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
        if (value instanceof app.model.AddressBuilder) {
            app.model.AddressBuilder point = (app.model.AddressBuilder) value;
            // The picked point's address shows in the field it was picked for.
            presenter.sendEvent(presenter.stopController.selectionEvent(), point.address != null ? point.address.title : point.title);
            value = presenter.stopList.createPointItem(app.util.LocationUtils.toGeoPoint(point));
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
