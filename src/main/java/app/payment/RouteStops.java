package app.payment;

import app.route.RouteItem;

import java.util.ArrayList;
import java.util.List;

/** The stops of an order's route, in order; a stop is replaced in place when it is edited. */
public final class RouteStops {
    public final List<RouteItem> items = new ArrayList<>();

    public void replace(int index, RouteItem item) {
        items.set(index, item);
    }
}
