package payments;

import app.model.Card;

import io.reactivex.rxjava3.core.Completable;

/** The server's calls about one of the passenger's cards (wallets), as the transactions screen makes them. */
public interface CardService {
    /** Runs the card's action (the one the transactions screen offers for it); completes once the server accepted it. */
    Completable runAction(Card card);
}
