package cardmapping;

import api.ApiClient;

/** Fetches saved cards through the server client; kind 7 serves the trip screen's card lookups. */
public final class CardMapper {
    public final ApiClient client;
    public final int kind;

    public CardMapper(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
