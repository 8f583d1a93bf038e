package offers;

import app.messages.OfferFlag;

import java.util.ArrayList;

/** Collects the tariffs (offer flags) of an order's filtered offers. */
public final class FlagCollector {
    public final ArrayList<OfferFlag> flags = new ArrayList<>();

    public void add(OfferFlag flag) {
        flags.add(flag);
    }
}
