package app.ui.panel;

import dialog.DialogAction;

/** A panel with a message and one button; the title may be null. */
public final class MessagePanel {
    public final String title;
    public final String message;
    public final DialogAction button;

    public MessagePanel(String title, String message, DialogAction button) {
        this.title = title;
        this.message = message;
        this.button = button;
    }
}
