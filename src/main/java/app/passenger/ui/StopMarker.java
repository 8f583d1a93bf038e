package app.passenger.ui;

import app.display.TextSetter;
import app.stops.StopType;

/** The marker of one stop in a route list: how it is drawn, and the label written on it. */
public final class StopMarker {
    public final TextSetter label;
    public StopType value;

    public StopMarker(TextSetter label) {
        this.label = label;
    }

    public void setValue(StopType value) {
        this.value = value;
    }
}
