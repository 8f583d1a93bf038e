package app.inject;

import actions.TripActions;

import adapters.TripsAdapter;

import app.presentation.BaseBinding;
import app.presentation.ScreenBinding;
import app.routing.Route;

import icons.IconSet;

/**
 * Binds the trips screen to its view model (kind 0, a TripsBinding), reachable as binding; the list's
 * rows are in adapter(), and what the user does goes to actions.
 */
public final class TripsView extends BaseBinding {
    public final Object binding;
    public final IconSet icons;
    /** The strings of the locale in force. */
    public final ScreenBinding.CurrentStrings strings;
    /** Set by the screen's presenter. */
    public TripActions actions;
    private final TripsAdapter adapter = new TripsAdapter(this);

    public TripsView(Route route, int kind) {
        super(route, kind, createViewModel(kind));
        this.binding = viewModel;
        this.icons = iconProvider;
        this.strings = new ScreenBinding.CurrentStrings(route.serviceLocator);
    }

    private static Object createViewModel(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("No trips screen binding of kind " + kind);
        }
        return new TripsBinding();
    }

    public TripsAdapter adapter() {
        return adapter;
    }
}
