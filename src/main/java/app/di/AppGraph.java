package app.di;

import app.address.AddressResolver;
import app.booking.BookingOptions;
import app.booking.CompanyListSource;
import app.dispatch3.MultiTypeHolder;
import app.dispatch5.CheckoutController;
import app.dispatch5.Dispatcher;
import app.dispatch5.PaymentOptions;
import app.dispatch5.WalletService;
import app.mvp.ViewContext;
import app.prefs.Preferences;

import cards.CardUseCase;

import javax.inject.Provider;

/**
 * The dependency graph a screen takes its dependencies from (the checkout's inject): single
 * instances, providers of the rest, and the graph it is a child of (parent; null at the root).
 * Whoever builds the graph sets what it holds.
 */
public final class AppGraph {
    public final Object parent;
    /** Makes the signed-in session's graph the home screen's checkout is injected from; set where the session graph is built. */
    public static Provider<AppGraph> home;

    public ViewContext viewContext;
    public Preferences preferences;
    public CompanyListSource companyListSource;
    public Dispatcher dispatcher;
    public PaymentOptions paymentOptions;
    public WalletService walletService;
    public CheckoutController checkoutController;
    public BookingOptions bookingOptions;
    public AddressResolver addressModule;
    public app.flow.CachedRepository nearbyRepository;
    public final SessionModule sessionModule = new SessionModule();
    public final MessagingModule messagingModule = new MessagingModule();

    public Provider walletStoreFactory;
    public Provider addressFormattingFactory;
    public Provider locationProviderFactory;
    public Provider cardRepositoryFactory;
    public Provider remoteServiceFactory;
    public Provider walletApiFactory;
    public Provider storeFactory;
    public Provider analyticsFactory;
    public Provider configRepositoryFactory;
    public Provider regionServiceFactory;

    public AppGraph(AppGraph parent) {
        this.parent = parent;
    }

    public ViewContext viewContext() {
        return viewContext;
    }

    public Preferences preferences() {
        return preferences;
    }

    public CompanyListSource companyListSource() {
        return companyListSource;
    }

    public Dispatcher dispatcher() {
        return dispatcher;
    }

    public PaymentOptions paymentOptions() {
        return paymentOptions;
    }

    public WalletService walletService() {
        return walletService;
    }

    public CheckoutController checkoutController() {
        return checkoutController;
    }

    public BookingOptions bookingOptions() {
        return bookingOptions;
    }

    /** The session's part of the graph: its state holder. */
    public static final class SessionModule {
        public MultiTypeHolder sessionState;

        public MultiTypeHolder sessionState() {
            return sessionState;
        }
    }

    /** The messaging part of the graph: the opener of the card and onboarding screens. */
    public static final class MessagingModule {
        public CardUseCase cardUseCase;

        public CardUseCase cardUseCase() {
            return cardUseCase;
        }
    }
}
