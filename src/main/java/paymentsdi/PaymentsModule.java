package paymentsdi;

import app.dispatch5.CardLookup;

import paymentcards.CardStore;

import tripflow.TripNavigator;

import userdata.UserAccountStore;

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

    /** The signed-in user's account store; made with an empty card store on first use, then shared. */
    private UserAccountStore userAccountStore;

    public synchronized UserAccountStore userAccountStore() {
        if (userAccountStore == null) {
            userAccountStore = new UserAccountStore(new CardStore());
        }
        return userAccountStore;
    }

    /** A lookup in the user's saved payment cards. */
    public CardLookup cardLookup() {
        return new CardLookup((CardStore) userAccountStore().cardStore);
    }
}
