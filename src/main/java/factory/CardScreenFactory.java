package factory;

import app.model.Card;

import java.util.function.Supplier;

/**
 * Builds the account screen of a wallet method for an account (4 the Fawry one, 5 the Pix one):
 * the screens OptionalScreenSupplier builds by the same index, which it hands the work to.
 */
public final class CardScreenFactory implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final Card data;

    public CardScreenFactory(Dependencies owner, Card data, int index) {
        this.index = index;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object get() {
        return new OptionalScreenSupplier(owner, data, index).get();
    }
}
