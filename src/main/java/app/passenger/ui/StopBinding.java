package app.passenger.ui;

import app.presentation.ViewField;
import app.stops.StopView;

/** A route list row: the stop's marker, its address and the line through it. */
public final class StopBinding implements StopView {
    public final StopMarker marker;
    public final ViewField address = new ViewField();
    public final StopLine line = new StopLine();

    public StopBinding(StopMarker marker) {
        this.marker = marker;
    }
}
