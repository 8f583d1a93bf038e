package app.params;

import app.model.Card;
import app.registry.CurrencyInfo;
import app.registry.PaymentType2;

/**
 * What a top-up screen is opened for: the method type, the currency, the passenger's accounts by
 * method, the wallet whose balance is shown and the wallet whose limits apply.
 */
public final class LocationItem {
    public final PaymentType2 type;
    public final CurrencyInfo currency;
    public final PaymentMethods methods;
    public final Card balanceCard;
    public final Card limitCard;

    public LocationItem(PaymentType2 type, CurrencyInfo currency, PaymentMethods methods, Card balanceCard, Card limitCard) {
        this.type = type;
        this.currency = currency;
        this.methods = methods;
        this.balanceCard = balanceCard;
        this.limitCard = limitCard;
    }
}
