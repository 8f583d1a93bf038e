package app.topup;

/**
 * What is needed to top up a wallet that is in debt: the wallet, the amount owed, and the
 * callback told when the top-up is done (null for none). It is the top-up item the checkout's
 * top-up steps prepare (location.LocationItem), with the wallet chosen and the top-up in the wallet's currency (the amount's;
 * none where the wallet names none).
 */
public final class TopUpInfo extends location.LocationItem {
    public final Object amount;
    public Runnable callback;

    public TopUpInfo(app.model.Card wallet, Object amount) {
        super(null, ((model.Money) amount).currency == null ? null : new app.registry.CurrencyInfo(((model.Money) amount).currency),
                null, wallet, wallet);
        this.amount = amount;
    }
}
