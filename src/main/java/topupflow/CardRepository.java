package topupflow;

import cards.CardFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import payment.PaymentProfile;

/** The saved cards: their payment profiles per account, and how cards are made from them. */
public interface CardRepository {
    CardFactory getCardFactory();

    Observable<List<PaymentProfile>> fetchProfiles(List<Object> accounts);
}
