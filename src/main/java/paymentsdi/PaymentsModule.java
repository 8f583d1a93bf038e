package paymentsdi;

import tripflow.TripNavigator;

/** The payment screens' bindings: the card store and the server client (each a providers.LazyProvider), and the trip navigator. */
public final class PaymentsModule {
    public final Object cardStoreProvider;
    public final Object apiClientProvider;
    private final TripNavigator navigator;

    public PaymentsModule(Object cardStoreProvider, Object apiClientProvider, TripNavigator navigator) {
        this.cardStoreProvider = cardStoreProvider;
        this.apiClientProvider = apiClientProvider;
        this.navigator = navigator;
    }

    public TripNavigator navigator() {
        return navigator;
    }
}
