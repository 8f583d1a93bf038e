package app.ui.events;

import app.ui.ScreenEvent;

/** An event of the cancel-order screen: a CancelEventType and its payload. */
public final class CancelScreenEvent extends ScreenEvent {
    public CancelScreenEvent(CancelEventType type, Object payload) {
        super(type, payload);
    }
}
