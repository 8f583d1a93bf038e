package app.info;

import app.layouts.AboutBinding;
import app.presentation.BaseBinding;
import app.presentation.ScreenBinding;
import app.routing.Route;

import display.Displayable;

import icons.IconSet;

/** Binds the about screen to its view model (kind 2, an AboutBinding), reachable as binding. */
public final class AboutController extends BaseBinding {
    public final Object binding;
    public final IconSet icons;
    /** The strings of the locale in force. */
    public final ScreenBinding.CurrentStrings config;

    public AboutController(Route route, int kind) {
        super(route, kind, createViewModel(kind));
        this.binding = viewModel;
        this.icons = iconProvider;
        this.config = new ScreenBinding.CurrentStrings(route.serviceLocator);
    }

    private static Object createViewModel(int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("No about screen binding of kind " + kind);
        }
        return new AboutBinding();
    }

    /** The app's texts provider, which is also its Displayable (both are the app's LocalizedStrings). */
    public Displayable getDisplayable() {
        return (Displayable) route.serviceLocator.texts();
    }
}
