package app.places;

import app.context.ScreenContext;
import app.di.AppComponent;
import app.document.DocumentPresenter;
import app.form.FormEvent;
import app.model.Card;
import app.order.flow.OrderScreen;
import app.pix.PixAccountInfo;
import app.repository.PixRepository;
import app.ui.ScreenEvent;

import java.util.EnumMap;
import java.util.Map;

/**
 * The Pix account page (OptionalScreenSupplier 2); card is the Pix account it is opened for, or null. Its view binding is
 * the first commit's document form (app.document.DocumentPresenter, on PixDetailsActivity), whose events (FormEvent) bring
 * the passenger's details; Continue keeps them as the card's account in the Pix repository, which the Pix top-up checks,
 * and ends with them (profile); the form's close leaves the page.
 */
public final class PlacesScreen extends app.profile.ProfilePresenter {
    public final Card card;
    /** The details typed, by the form's event that gave each. */
    public final Map<FormEvent, String> details = new EnumMap<>(FormEvent.class);
    private PixRepository pixRepository;

    public PlacesScreen(ScreenContext resources, Card card) {
        super(resources);
        this.card = card;
    }

    @Override
    public void initDependencies(AppComponent component) {
        pixRepository = (PixRepository) component.networkProvider.get();
        this.presenter = new DocumentPresenter(((AppComponent) component.parent).getAccountManager(), 0);
    }

    @Override
    public void handleAction(ScreenEvent event) {
        if (event.type == FormEvent.EXIT) {
            close();
            return;
        }
        if (event.type != FormEvent.CONTINUE) {
            // the fields' texts; their focus changes and the type picked carry no detail the account keeps
            if (event.payload instanceof String) details.put((FormEvent) event.type, (String) event.payload);
            return;
        }
        PixAccountInfo account = new PixAccountInfo(details.get(FormEvent.DNI_VALUE_CHANGED));
        pixRepository.save(card, account);
        profile = account;
        refresh();
    }
}
