package dialog;

import app.payload.Payload;

import screen.ButtonLabel;

/** A dialog button: what pressing it does (its handler) and how it is labelled. */
public final class DialogAction implements Payload {
    public final Object handler;
    public final ButtonLabel label;

    public DialogAction(Object handler, ButtonLabel label) {
        this.handler = handler;
        this.label = label;
    }
}
