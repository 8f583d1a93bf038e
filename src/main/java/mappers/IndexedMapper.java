package mappers;

import java.util.function.Function;

import location.LocationItem;
import model.Money;

/**
 * Maps a wallet card's money (model.Money, whose wallet is the card) by kind: 7 to the card,
 * 8 to the amount (to find the cheapest), 9 to the wallet parameters a top-up of that card
 * starts from (the wallet and its currency).
 */
public final class IndexedMapper implements Function {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Money money = (Money) value;
        switch (kind) {
            case 7:
                return money.wallet;
            case 8:
                return money.amount;
            default:
                LocationItem item = new LocationItem();
                item.wallet = money.wallet;
                item.currency = money.currency == null ? null : new app.registry.CurrencyInfo(money.currency);
                return item;
        }
    }
}
