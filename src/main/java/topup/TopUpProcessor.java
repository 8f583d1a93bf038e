package topup;

import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import model.Money;

/** Carries out top-ups: by card, through a provider's gateway, or directly or by redirect. */
public interface TopUpProcessor {
    /** The saved cards (a topupflow.CardRepository). */
    Object getCardRepository();

    Object getGoPayGateway();

    Object getZainCashGateway();

    Object getDanaGateway();

    Single<Object> startDirect(Object account, TopUpFlow.Requests requests, Money amount);

    Single<Object> startRedirect(Object account, TopUpFlow.Requests requests, Money amount);

    /** Prepares a card top-up paid from account for the account holder's account; card is empty when a new card is to be entered. */
    Single<Object> prepareTopUp(Object account, Object accountHolder, Money amount, Optional<?> card);

    /** Pays a prepared top-up with the saved card cardId (null for a new card). */
    Single<Object> payWithCard(Object account, Money amount, String cardId, Object prepared);

    /** Sends a provider's request. */
    Single<Object> send(Object request);

    /** Completes a top-up once the provider answered. */
    Single<Object> submitTopUp(Object provider, Object account, Money amount, Object answer);
}
