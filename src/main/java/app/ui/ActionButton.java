package app.ui;

import buttons.ButtonStyle;

/** A button of a posted screen panel: its text and how it is drawn. */
public final class ActionButton {
    public final String text;
    public final ButtonStyle style;

    public ActionButton(String text, ButtonStyle style) {
        this.text = text;
        this.style = style;
    }
}
