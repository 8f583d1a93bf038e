package app.di;

import app.dispatch5.Dispatcher;

import javax.inject.Provider;

/**
 * The card list screen's bindings: the session component, the component that builds the card flows'
 * dependencies, and the provider of the card store (createStore builds a new one on each call).
 */
public final class CardsModule {
    public final AppComponent component;
    public final MessagingComponent messagingComponent;
    public Provider storeProvider;

    public CardsModule(AppComponent component, MessagingComponent messagingComponent) {
        this.component = component;
        this.messagingComponent = messagingComponent;
    }

    public Dispatcher createStore() {
        return (Dispatcher) storeProvider.get();
    }
}
