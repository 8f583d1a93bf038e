package app.ui.panel;

import app.payload.Payload;

import buttons.ButtonStyle;

import dialog.DialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import screen.ButtonLabel;

/** Builds a dialog Panel of the given kind: title, message, then primary and secondary buttons. */
public final class PanelBuilder {
    public final int kind;
    public String title;
    public String message;
    private final List<Payload> buttons = new ArrayList<>();
    /** The button that only closes the panel; it goes after all other buttons. */
    private Payload dismissButton;

    public PanelBuilder(int kind) {
        this.kind = kind;
    }

    public PanelBuilder addPrimaryButton(Object handler, String text) {
        buttons.add(new DialogAction(handler, new ButtonLabel(text, ButtonStyle.PRIMARY)));
        return this;
    }

    public PanelBuilder addSecondaryButton(Object handler, String text) {
        buttons.add(new DialogAction(handler, new ButtonLabel(text, ButtonStyle.SECONDARY)));
        return this;
    }

    /** Adds a plain action button (the handler gives the event it sends). */
    public PanelBuilder addAction(Object handler, String text) {
        return addSecondaryButton(handler, text);
    }

    /** Adds an action button that destroys something, drawn as a warning. */
    public PanelBuilder addWarningAction(Object handler, String text) {
        buttons.add(new DialogAction(handler, new ButtonLabel(text, ButtonStyle.WARNING)));
        return this;
    }

    /** Sets the button that closes the panel; the last call wins. */
    public PanelBuilder dismissWith(Object handler, String text) {
        dismissButton = new DialogAction(handler, new ButtonLabel(text, ButtonStyle.PRIMARY));
        return this;
    }

    public Panel build() {
        List<Payload> all = new ArrayList<>(buttons);
        if (dismissButton != null) {
            all.add(dismissButton);
        }
        return new Panel(kind, title, message, Collections.unmodifiableList(all));
    }
}
