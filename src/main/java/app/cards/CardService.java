package app.cards;

import io.reactivex.rxjava3.core.Single;

import app.messages.CardQuery;

/** The payment cards part of the server API, reached through its client. */
public final class CardService {
    public final Client client;

    public CardService(Client client) {
        this.client = client;
    }

    /** Holds the API the service calls. */
    public static final class Client {
        public final Api api;

        public Client(Api api) {
            this.api = api;
        }
    }

    /** The server calls about cards. */
    public interface Api {
        /** The paying card saved for the queried wallet, as an Optional (empty when there is none). */
        Single fetchCard(CardQuery query);
    }
}
