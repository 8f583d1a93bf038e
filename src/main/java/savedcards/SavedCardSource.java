package savedcards;

import cardmapping.CardMapper;

import io.reactivex.rxjava3.core.Single;

import stores.CardStore;

/**
 * The links that share orders' status: kept in the card store by order id, and fetched from the server
 * (a CardRequest through the mapper's client) when the store has none; a fetched link (the CardResponse) is
 * stored. Kind 1 is the trip screen's source.
 */
public final class SavedCardSource {
    public final int kind;
    public final Object cardStore;
    public final CardMapper mapper;

    public SavedCardSource(int kind, CardStore cardStore, CardMapper mapper) {
        this.kind = kind;
        this.cardStore = cardStore;
        this.mapper = mapper;
    }

    @SuppressWarnings("unchecked")
    public Single<Object> fetch(Object orderId) {
        return mapper.client.request(new CardRequest(orderId))
                .doOnSuccess(card -> ((CardStore) cardStore).entries.put(orderId, card));
    }
}
