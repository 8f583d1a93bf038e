package paymentsdi;

import app.dispatch5.CardLookup;

import paymentcards.CardStore;

import tripflow.TripNavigator;

import userdata.UserAccountStore;

/**
 * The payment screens' bindings: the card store and the server client (each a providers.LazyProvider), the trip navigator,
 * and the passenger's saved cards (the app's one store of them, a remote.CardStore).
 */
public final class PaymentsModule {
    public final Object cardStoreProvider;
    public final Object apiClientProvider;
    private final TripNavigator navigator;
    private final CardStore savedCards;

    public PaymentsModule(Object cardStoreProvider, Object apiClientProvider, TripNavigator navigator, CardStore savedCards) {
        this.cardStoreProvider = cardStoreProvider;
        this.apiClientProvider = apiClientProvider;
        this.navigator = navigator;
        this.savedCards = savedCards;
    }

    public TripNavigator navigator() {
        return navigator;
    }

    /** The signed-in user's account store; made over the saved cards on first use, then shared. */
    private UserAccountStore userAccountStore;

    public synchronized UserAccountStore userAccountStore() {
        if (userAccountStore == null) {
            userAccountStore = new UserAccountStore(savedCards);
        }
        return userAccountStore;
    }

    /** A lookup in the user's saved payment cards. */
    public CardLookup cardLookup() {
        return new CardLookup((CardStore) userAccountStore().cardStore);
    }
}
