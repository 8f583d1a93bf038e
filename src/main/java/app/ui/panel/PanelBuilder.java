/*
 * Collects a dialog's title, message and buttons step by step, then turns them into a Panel.
 * Buttons keep the order of the add calls, and each one wraps its handler with a label styled
 * primary or secondary.
 */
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

    public Panel build() {
        // The buttons are copied and wrapped unmodifiable, so later adds on this builder don't
        // change panels already built.
        return new Panel(kind, title, message, Collections.unmodifiableList(new ArrayList<>(buttons)));
    }
}
