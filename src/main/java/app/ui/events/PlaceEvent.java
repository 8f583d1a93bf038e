package app.ui.events;

import app.ui.ScreenEvent;

/** An event of the place edit screen: a PlaceEventType and its payload. */
public final class PlaceEvent extends ScreenEvent {
    public PlaceEvent(PlaceEventType type, Object payload) {
        super(type, payload);
    }
}
