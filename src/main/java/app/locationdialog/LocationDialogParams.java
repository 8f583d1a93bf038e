package app.locationdialog;

import app.strings.Texts;

import buttons.ButtonStyle;

import java.util.Set;
import java.util.function.Supplier;

import screen.ButtonLabel;

/**
 * What the "turn on location features" dialog shows and does: the requirements still missing, its
 * two buttons (turn on, not now), the application component whose router asks for the permission,
 * the supplier of the dialog's controller, and what runs when it is dismissed.
 */
public final class LocationDialogParams {
    /** The application component (an app.core.ApplicationComponent). */
    public final Object component;
    /** The missing LocationRequirements. */
    public final Object permissions;
    public final Supplier controllerSupplier;
    public final Texts texts;
    public final ButtonLabel positiveButton;
    public final ButtonLabel negativeButton;
    /** Runs when the passenger declines (a Runnable); null does nothing. */
    public Object onDismiss;

    public LocationDialogParams(Object component, Set permissions, Supplier controllerSupplier, Texts texts) {
        this.component = component;
        this.permissions = permissions;
        this.controllerSupplier = controllerSupplier;
        this.texts = texts;
        this.positiveButton = new ButtonLabel(texts.getTurnOnLocationButton(), ButtonStyle.PRIMARY);
        this.negativeButton = new ButtonLabel(texts.getNotNowButton(), ButtonStyle.SECONDARY);
    }
}
