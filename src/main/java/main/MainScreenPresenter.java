package main;

import javax.inject.Provider;

/** The main screen's factory of the payment screens' card repositories. */
public final class MainScreenPresenter {
    public final Provider dispatcherFactory;

    public MainScreenPresenter(Provider dispatcherFactory) {
        this.dispatcherFactory = dispatcherFactory;
    }

    /** A new card repository (app.dispatch5.Dispatcher), as the type the caller takes it as. */
    @SuppressWarnings("unchecked")
    public <T> T createDispatcher() {
        return (T) dispatcherFactory.get();
    }
}
