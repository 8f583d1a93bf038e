package app.address;

import app.forms.AddressScreenState;
import app.presentation.BaseBinding;
import app.presentation.ScreenBinding;
import app.review.SelectionStore;
import app.routing.Route;
import app.text.ScreenTexts;

import icons.IconSet;

/**
 * Binds the address screen to its view model (kind 3, an AddressScreenState), reachable as root.
 */
public final class AddressScreenPresenter extends BaseBinding {
    public final Object root;
    public final IconSet icons;
    /** The strings of the locale in force. */
    public final ScreenBinding.CurrentStrings translations;
    /** Where the chosen hint is kept; set by the screen's presenter. */
    public SelectionStore selectionStore;

    public AddressScreenPresenter(Route route, int kind) {
        super(route, kind, createViewModel(kind));
        this.root = viewModel;
        this.icons = iconProvider;
        this.translations = new ScreenBinding.CurrentStrings(route.serviceLocator);
    }

    private static Object createViewModel(int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("No address screen binding of kind " + kind);
        }
        return new AddressScreenState();
    }

    /** The titles, labels and hints of the screen, in the locale in force. */
    public ScreenTexts createModel() {
        return route.serviceLocator.screenStrings();
    }
}
