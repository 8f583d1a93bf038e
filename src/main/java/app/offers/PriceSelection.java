package app.offers;

import app.messages.Itinerary;
import app.prices.PriceOptionData;

import java.util.Collections;
import java.util.List;

/** The price options offered for an order and the one chosen (null when nothing could be chosen). */
public final class PriceSelection {
    public static final PriceSelection EMPTY = new PriceSelection(Collections.emptyList(), null, null);

    public final List options;
    public final Itinerary itinerary;
    public final PriceOptionData chosen;

    public PriceSelection(List options, Itinerary itinerary, PriceOptionData chosen) {
        this.options = options;
        this.itinerary = itinerary;
        this.chosen = chosen;
    }
}
