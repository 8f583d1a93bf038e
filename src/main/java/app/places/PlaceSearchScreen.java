package app.places;

import app.context.ScreenContext;
import app.model.Card;
import app.order.flow.OrderScreen;

/**
 * The Fawry account page (OptionalScreenSupplier 3, on the wallet screen); card is the Fawry account it is opened for, or
 * null. The account the passenger enters is kept as the card's settings in the Fawry repository, which the Fawry top-up
 * checks, and as the card's account in the top-up screens' one, and the page ends with it (expiry, as its opener reads it).
 */
public final class PlaceSearchScreen extends app.expiry.ExpiryPresenter {
    public final Card card;
    private app.repository.GoPayRepository fawryRepository;

    public PlaceSearchScreen(ScreenContext resources, Card card) {
        super(resources);
        this.card = card;
    }

    @Override
    public void initDependencies(app.di.AppComponent component) {
        fawryRepository = (app.repository.GoPayRepository) component.logProvider.get();
    }

    /** The account entered: kept for the card, and the page ends with it; a blank one is not taken. */
    public void connect(String account) {
        if (account == null || account.trim().isEmpty()) {
            return;
        }
        payment.AppSettings settings = new payment.AppSettings();
        settings.card = settings.key = card;
        settings.name = account.trim();
        fawryRepository.saveSettings(card, settings);
        // and as the account the top-up page shows and the top-up is paid from (the top-up screens' Fawry repository)
        ((app.repository.FawryRepository) host.topUpComponent.logProvider.get()).save(card, new app.fawry.FawryAccountInfo(settings.name));
        expiry = settings.name;
        refresh();
    }
}
