package location;

import android.location.Location;

import app.di.AppComponent;
import app.model.Card;
import app.params.PaymentMethods;
import app.registry.CurrencyInfo;
import app.registry.PaymentType2;
import app.repository.FawryRepository;
import app.repository.MobileWalletRepository;
import app.repository.PixRepository;
import app.startup.App;

/**
 * A wallet top-up being prepared, step by step: the last location update it received (with that
 * update's location), then the method, currency, wallet and paying account as they are chosen.
 */
public class LocationItem {
    public LocationUpdate update;
    public Location location;
    /** The top-up's method; null until chosen. */
    public PaymentType2 paymentType;
    /** The currency the top-up pays in; null until chosen. */
    public CurrencyInfo currency;
    /** The passenger's accounts by method, from which the paying account is picked. */
    public PaymentMethods options;
    /** The wallet being topped up; null until chosen. */
    public Card wallet;
    /** The account that pays; null until chosen. */
    public Card card;
    /** The payment gateway of the paying account (checkout.PaymentProvider); null until chosen. */
    public checkout.PaymentProvider paymentInfo;
    /**
     * The names the top-up screen reads (same top-up): type is the method, methods the accounts,
     * balanceCard the wallet whose balance is shown and limitCard the wallet whose limits apply.
     * Set by the five-value constructor; see topUpParams.
     */
    public PaymentType2 type;
    public PaymentMethods methods;
    public Card balanceCard;
    public Card limitCard;

    public LocationItem() {
    }

    public LocationItem(PaymentType2 type, CurrencyInfo currency, PaymentMethods methods, Card balanceCard, Card limitCard) {
        this.type = type;
        this.paymentType = type;
        this.currency = currency;
        this.methods = methods;
        this.options = methods;
        this.balanceCard = balanceCard;
        this.wallet = balanceCard;
        this.limitCard = limitCard;
    }

    /**
     * The account the top-up is paid from: for a method paid outside the app (Pix, Fawry, mobile money), the account the passenger
     * gave for the method's own (its first in the top-up's currency, as the top-up screen reads it): typed on the method's page,
     * the Pix details' document number, or the server's named one, as the top-up screens' repositories keep it and the top-up page
     * shows it (TopUpMapper 3 to 5); with none given, the method's own; else, or with none, the paying card.
     */
    public Card payingAccount() {
        if (paymentType != null && paymentType != PaymentType2.BY_CARD && paymentType != PaymentType2.BY_COUPON && options != null) {
            java.util.List accounts = options.cardsFor(app.registry.PaymentDetails.valueOf(paymentType.name()), currency);
            if (!accounts.isEmpty()) {
                Card method = (Card) accounts.get(0);
                String given = givenAccount(method);
                return given != null ? new Card(given) : method;
            }
        }
        return card;
    }

    /** The account the passenger gave for the method's account, or null. */
    private String givenAccount(Card method) {
        AppComponent topUp = App.instance.topUpComponent;
        switch (paymentType) {
            case BY_PIX:
                return ((PixRepository) topUp.networkProvider.get()).accountFor(method)
                        .map(account -> account.account).blockingGet();
            case BY_FAWRY:
                return ((FawryRepository) topUp.logProvider.get()).accountFor(method)
                        .map(account -> account.account).blockingGet();
            case BY_MTN:
            case BY_MPESA:
                return ((MobileWalletRepository) topUp.daoProvider.get()).accountFor(method)
                        .map(account -> account.account).blockingGet();
            default:
                return null;
        }
    }

    /** The top-up screen's parameters for the choices made so far: the chosen wallet shows its balance and sets the limits; the paying account and its gateway go along. */
    public LocationItem topUpParams() {
        LocationItem params = new LocationItem(paymentType, currency, options, wallet, wallet);
        params.card = card;
        params.paymentInfo = paymentInfo;
        return params;
    }
}
