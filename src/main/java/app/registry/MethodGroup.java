package app.registry;

import java.util.ArrayList;

/** The methods a card offers for one way of paying (details); items may be null. */
public final class MethodGroup {
    public final PaymentDetails details;
    public final ArrayList items;

    public MethodGroup(PaymentDetails details, ArrayList items) {
        this.details = details;
        this.items = items;
    }
}
