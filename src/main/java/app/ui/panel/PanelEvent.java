package app.ui.panel;

import app.payload.Payload;

/** A request to show a panel: an optional title, a message and the action it carries. */
public final class PanelEvent {
    public final String title;
    public final String message;
    public final Payload payload;

    public PanelEvent(String title, String message, Payload payload) {
        this.title = title;
        this.message = message;
        this.payload = payload;
    }
}
