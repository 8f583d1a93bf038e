/*
 * Carries two texts and one action, set once in the constructor and never changed, for a bottom
 * sheet to show.
 */
package app.ui.panel;

import dialog.DialogAction;

/** A sheet with two texts and one action. */
public final class TextSheet implements Sheet {
    public final String primaryText;
    public final String secondaryText;
    public final DialogAction action;

    public TextSheet(String primaryText, String secondaryText, DialogAction action) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.action = action;
    }
}
