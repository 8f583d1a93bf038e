package app.cardsdata;

import app.cardservice.CardEvents;
import app.cardsource.CardApi;
import app.cardsource.CardSettings;
import app.cardsource.CardStorage;
import app.changes.ChangeDispatcher;

/** The saved cards: kept in storage, loaded through the api, under the card settings, with their events and changes. */
public final class CardDataSource {
    public final CardStorage storage;
    public final CardApi api;
    public final CardSettings settings;
    public final CardEvents events;
    public final ChangeDispatcher changes;

    public CardDataSource(CardStorage storage, CardApi api, CardSettings settings, CardEvents events, ChangeDispatcher changes) {
        this.storage = storage;
        this.api = api;
        this.settings = settings;
        this.events = events;
        this.changes = changes;
    }
}
