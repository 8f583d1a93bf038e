package app.places;

import app.context.ScreenContext;
import app.model.Card;
import app.order.flow.OrderScreen;
import app.registry.PaymentDetails;

/**
 * The mobile money account page (DualScreenSupplier 0, on the wallet screen) for a card of its method (details: BY_MTN or
 * BY_MPESA). The account number the passenger enters is kept as the card's account in the mobile wallet repository, which
 * the mobile money top-up checks, and the page ends with it (selectedCard, as its opener reads it).
 */
public final class PlaceDetailScreen extends app.card.CardPresenter {
    public final Card card;
    public final PaymentDetails details;
    private app.repository.MobileWalletRepository mobileWallets;

    public PlaceDetailScreen(ScreenContext resources, Card card, PaymentDetails details) {
        super(resources);
        this.card = card;
        this.details = details;
    }

    @Override
    public void initDependencies(app.di.AppComponent component) {
        mobileWallets = (app.repository.MobileWalletRepository) component.daoProvider.get();
    }

    /** The account number entered: kept for the card, and the page ends with it; a blank one is not taken. */
    public void connect(String account) {
        if (account == null || account.trim().isEmpty()) {
            return;
        }
        payment.AppSettings settings = new payment.AppSettings();
        settings.card = settings.key = card;
        mobileWallets.save(card, new app.fenvibex.FenvibexAccountInfo(settings, account.trim()));
        selectedCard = account.trim();
        refresh();
    }
}
