package app.trips;

import java.util.function.Function;

/** Turns a click on the trips list into its event's payload. Kind 6 (and any other): the clicked trip itself. */
public final class SelectTripFunction implements Function {
    public final int kind;

    public SelectTripFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object clicked) {
        return clicked;
    }
}
