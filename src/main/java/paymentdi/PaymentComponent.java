package paymentdi;

import cards.CardRepository;

import payments.TripPaymentService;

import repository.EncryptionKeyRepository;

/** The trip payment part of the app component: the saved cards, the card encryption keys and the trip payment service. */
public final class PaymentComponent {
    public final CardRepository cardRepository;
    public final EncryptionKeyRepository keyRepository;
    public final TripPaymentService tripPaymentService;

    public PaymentComponent(CardRepository cardRepository, EncryptionKeyRepository keyRepository, TripPaymentService tripPaymentService) {
        this.cardRepository = cardRepository;
        this.keyRepository = keyRepository;
        this.tripPaymentService = tripPaymentService;
    }

    public CardRepository cardRepository() {
        return cardRepository;
    }

    public EncryptionKeyRepository keyRepository() {
        return keyRepository;
    }

    public TripPaymentService tripPaymentService() {
        return tripPaymentService;
    }
}
