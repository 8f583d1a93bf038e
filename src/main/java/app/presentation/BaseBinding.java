package app.presentation;

import app.routing.Route;
import app.signup.ScreenViewPresenter;
import app.strings.CommonStrings;

import icons.IconSet;

import javax.inject.Provider;

/** What every screen binding gives its presenter: the screen's view model, its icons and the shared strings. */
public abstract class BaseBinding implements ScreenViewPresenter {
    public final Route route;
    /** Which screen it binds; ScreenBinding lists them. */
    public final int kind;
    /** The screen's view model, built for the kind. */
    public final Object viewModel;
    public final IconSet iconProvider;
    /** The shared strings of the locale in force when asked. */
    public final Provider<CommonStrings> stringsProvider;
    /** Whether the screen's view is presenting now. */
    public boolean active;
    /** The data the view presents; null when cleared. */
    public Object data;

    protected BaseBinding(Route route, int kind, Object viewModel) {
        this.route = route;
        this.kind = kind;
        this.viewModel = viewModel;
        this.iconProvider = new IconSet(route.lookup);
        this.stringsProvider = route.serviceLocator::screenStrings;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }
}
