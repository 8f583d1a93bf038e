package app.registry;

import app.model.Card;

/** A request about one saved card (sent through ApiService.execute): it carries only the card. */
public final class RequestBuilder {
    public Card card;
}
