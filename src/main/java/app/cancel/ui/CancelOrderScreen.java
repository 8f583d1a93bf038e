/*
 * Builds the view before the Screen superclass constructor runs, so an unsupported kind throws
 * before any screen is constructed.
 */
package app.cancel.ui;

import app.cancel.view.CancelOrderView;
import app.screens.Screen;
import app.ui.ResourceProvider;

/** Binds the cancel-order screen (kind 4) to its CancelOrderView. */
public final class CancelOrderScreen extends Screen {
    public CancelOrderScreen(ResourceProvider resources, int kind) {
        // createView is static because it runs as an argument to super(), before this object
        // exists.
        super(resources, kind, createView(kind));
    }

    private static Object createView(int kind) {
        if (kind != 4) {
            throw new IllegalArgumentException("No cancel-order screen binding of kind " + kind);
        }
        return new CancelOrderView();
    }
}
