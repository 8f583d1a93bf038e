package app.places;

import app.booking.LinkHandler;
import app.places.text.PlaceStrings;
import app.screens.Screen;
import app.ui.ResourceProvider;

/** Binds the place edit screen (kind 0) to its PlaceEditView; linkHandler opens the links its texts hold. */
public final class PlaceEditScreen extends Screen {
    /** Set by the screen's presenter. */
    public LinkHandler linkHandler;

    public PlaceEditScreen(ResourceProvider resources, int kind) {
        super(resources, kind, createView(kind));
    }

    private static Object createView(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("No place edit screen binding of kind " + kind);
        }
        return new PlaceEditView();
    }

    public PlaceStrings getPlaceStrings() {
        return route.serviceLocator.placeStrings();
    }
}
