package app.dispatch;

import app.geo.CityRoutes;
import app.model.Address3;
import app.model.GeoPoint;
import app.registry.RouteStore;
import app.registry.StopStore;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stores the address a stop resolved to, chosen by kind: 0 tells the city routes of the card's
 * stop (key is the card id), 4 keeps it in a StopStore under its point, 5 in a RouteStore under
 * its place's source id.
 */
public final class StopUpdateAction implements Action {
    public final Object store;
    public final Object key;
    public final Address3 address;
    public final int kind;

    public StopUpdateAction(Object store, Object key, Address3 address, int kind) {
        this.store = store;
        this.key = key;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((CityRoutes) store).routeUpdates.onNext(address);
                return;
            case 4:
                ((StopStore) store).put((GeoPoint) key, address);
                return;
            case 5:
                ((RouteStore) store).put((String) key, address);
                return;
            default:
                throw new IllegalArgumentException("StopUpdateAction: unknown kind " + kind);
        }
    }
}
