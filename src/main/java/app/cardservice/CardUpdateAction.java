package app.cardservice;

import app.cards.CardService;
import app.messages.CardQuery;

import io.reactivex.rxjava3.functions.Action;

import payment.AppSettings;
import payment.SavedCard;

/**
 * Runs after an operation on a saved card went through. Kind 1 (the card was usable, accepted or
 * pending): the paying card of the card's wallet is asked for again, since it may have been this
 * one. Kind 2 (any other card): nothing depended on the card, so nothing is asked.
 */
public final class CardUpdateAction implements Action {
    public final CardService service;
    public final SavedCard card;
    public final int kind;

    public CardUpdateAction(CardService service, SavedCard card, int kind) {
        this.service = service;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            CardQuery query = new CardQuery();
            query.card = ((AppSettings) card.value).card;
            service.client.api.fetchCard(query).ignoreElement().blockingAwait();
        }
    }
}
