package app.route;

/** The outcome of a choice: the route to take next and the value it was made with. */
public final class RouteResult {
    public final TripRoute route;
    public final Object payload;

    public RouteResult(TripRoute route, Object payload) {
        this.route = route;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "RouteResult(" + route + ", " + payload + ")";
    }
}
