package app.payment.flow;

import app.event.ConfirmEvent;
import app.event.ProfileEditEvent;

import java.util.function.Supplier;

/**
 * The handler of a profile edit dialog button: the event the button sends, by kind. 4 sends none
 * (the button only closes the dialog), 16 leaves the screen after a message, 17 closes a receipt,
 * 18 opens the app settings from the attention dialog.
 */
public final class IconRef implements Supplier {
    public final int kind;

    public IconRef(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 4:
            case 17:
                return null;
            case 16:
                return new ConfirmEvent(ProfileEditEvent.EXIT, null);
            case 18:
                return new ConfirmEvent(ProfileEditEvent.GOTO_APP_SETTINGS, null);
            default:
                throw new IllegalArgumentException("IconRef: unknown kind " + kind);
        }
    }
}
