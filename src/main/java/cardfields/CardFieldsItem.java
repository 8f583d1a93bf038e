package cardfields;

import app.time.Clock;
import cardform.CardFields;

/** One field row of the card form; clock tells whether an entered expiry has passed. */
public final class CardFieldsItem {
    public final CardFields fields;
    public final Clock clock;

    public CardFieldsItem(CardFields fields, Clock clock) {
        this.fields = fields;
        this.clock = clock;
    }
}
