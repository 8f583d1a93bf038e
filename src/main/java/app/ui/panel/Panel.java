package app.ui.panel;

import app.payload.Payload;

import java.util.List;

/** A dialog panel as built by PanelBuilder: optional title and message, and its buttons in order. */
public final class Panel {
    public final int kind;
    public final String title;
    public final String message;
    public final List<Payload> buttons;

    public Panel(int kind, String title, String message, List<Payload> buttons) {
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }
}
