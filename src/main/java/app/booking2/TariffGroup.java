package app.booking2;

import app.messages.Offer;
import app.model.Card;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import orderview.TariffItem;

/**
 * The rows the tariff selection screen shows for one offer: a row for each payment method it takes
 * (type 10, whose selection asks the server for payment details) and one for each tariff it covers
 * (type 11). The subscription is the payment details request still running for the group.
 */
public final class TariffGroup {
    public final TariffSelectionPresenter presenter;
    public final Offer offer;
    /** Who the group's requests are made for: the offer and the id (card) of its product. */
    public final Owner owner;
    public final List<TariffItem> items = new ArrayList<>();
    public Disposable subscription;
    /** The company's tariff config once loaded (config.MergedConfig), or null. */
    public Object config;

    public TariffGroup(TariffSelectionPresenter presenter, Offer offer) {
        this.presenter = presenter;
        this.offer = offer;
        this.owner = new Owner(offer, Card.of(offer.productId));
        if (offer.paymentMethods != null) {
            for (Object method : offer.paymentMethods) {
                items.add(new TariffItem(10, method));
            }
        }
        if (offer.tariffs != null) {
            for (Object tariff : offer.tariffs) {
                items.add(new TariffItem(11, tariff));
            }
        }
    }

    /** Shows the details under the row (those already loaded, or those the running request brings). */
    public void fetchDetails(TariffItem item) {
        item.detailsShown = true;
    }

    /** Hides the details under the row. */
    public void hideDetails(TariffItem item) {
        item.detailsShown = false;
    }

    /** The rows as the view shows them now. */
    public List<TariffItem> rows() {
        return new ArrayList<>(items);
    }

    /** The offer a group stands for and the id (card) of its product. */
    public static final class Owner {
        public final Offer offer;
        public final Card card;

        public Owner(Offer offer, Card card) {
            this.offer = offer;
            this.card = card;
        }
    }
}
