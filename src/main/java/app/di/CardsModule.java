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

    /** The saved cards' state (a cardstate.CardsHolder as its value); set where the graph is built. */
    public app.dispatch3.MultiTypeHolder paymentState;
    /** The order updates (a cardstate.OrderUpdatesHolder first); set where the graph is built. */
    public core.DataPair orderUpdates;

    public app.dispatch3.MultiTypeHolder paymentState() {
        return paymentState;
    }

    public core.DataPair orderUpdates() {
        return orderUpdates;
    }
}
