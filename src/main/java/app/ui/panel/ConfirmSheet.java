package app.ui.panel;

import app.places.IntKey;

import java.util.List;

/** A sheet asking to confirm a choice: icon, title, message, an optional note, its actions and an optional footer. */
public final class ConfirmSheet implements Sheet {
    public final IntKey icon;
    public final String title;
    public final String message;
    public final String note;
    public final List actions;
    public final String footer;

    public ConfirmSheet(IntKey icon, String title, String message, String note, List actions, String footer) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.note = note;
        this.actions = actions;
        this.footer = footer;
    }
}
