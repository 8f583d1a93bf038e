package app.action;

import app.payload.Payload;
import app.screens.EventFactory;
import app.ui.ActionButton;

/** What a posted screen panel offers: its button, and the factory of the event that pressing it sends. */
public final class ScreenAction implements Payload {
    public final EventFactory events;
    public final ActionButton button;

    public ScreenAction(EventFactory events, ActionButton button) {
        this.events = events;
        this.button = button;
    }
}
