package app.ui.panel;

import app.places.IntKey;

import dialog.DialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog that offers a choice of actions under an icon, a title and a message, with a button
 * that dismisses it. It needs at least one action.
 */
public final class SelectionDialog {
    public final IntKey icon;
    public final String title;
    public final String message;
    /** An image shown above the actions, or null for none. */
    public final Object image;
    public final List<DialogAction> actions;
    public final DialogAction dismissButton;

    public SelectionDialog(IntKey icon, String title, String message, Object image, List<DialogAction> actions,
            DialogAction dismissButton) {
        if (actions.isEmpty()) {
            throw new IllegalArgumentException("SelectionDialog should have at least one action to select");
        }
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.image = image;
        this.actions = Collections.unmodifiableList(new ArrayList<>(actions));
        this.dismissButton = dismissButton;
    }
}
