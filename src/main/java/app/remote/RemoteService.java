package app.remote;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/** The server calls of the passenger's saved payment cards. */
public interface RemoteService {
    /** The passenger's saved cards, as the server has them now. */
    Single<List> getCards();

    /** Updates the saved card with that id for the given payment gateways (their ids). */
    Completable updateCard(String cardId, List paymentGatewayIds);

    /** Confirms the saved card with that id, so it can pay. */
    Completable confirmCard(String cardId);
}
