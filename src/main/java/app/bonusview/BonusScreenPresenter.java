package app.bonusview;

import app.presentation.BaseBinding;
import app.presentation.ScreenBinding;
import app.presentation.bindings.BonusScreenState;
import app.routing.Route;
import app.text.ScreenTexts;

/**
 * Binds the driver-bonus screen to its view model (kind 0, a BonusScreenState). The view model is
 * reachable as root.
 */
public final class BonusScreenPresenter extends BaseBinding {
    public final Object root;
    /** The strings of the locale in force. */
    public final ScreenBinding.CurrentStrings translations;

    public BonusScreenPresenter(Route route, int kind) {
        super(route, kind, createViewModel(kind));
        this.root = viewModel;
        this.translations = new ScreenBinding.CurrentStrings(route.serviceLocator);
    }

    private static Object createViewModel(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("No bonus screen binding of kind " + kind);
        }
        // The model follows no view of its own: the binding presents it.
        return new BonusScreenState(null);
    }

    /** The titles and labels of the screen, in the locale in force. */
    public ScreenTexts createModel() {
        return route.serviceLocator.screenStrings();
    }
}
