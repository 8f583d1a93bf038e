package app.cards;

import app.remote.RemoteService;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/** The passenger's saved payment cards, fetched from the server through remoteService. */
public final class PaymentCardsSource {
    public final RemoteService remoteService;

    public PaymentCardsSource(RemoteService remoteService) {
        this.remoteService = remoteService;
    }

    /** All saved cards, fetched on subscription. */
    public Observable<List> getAll() {
        return remoteService.getCards().toObservable();
    }
}
