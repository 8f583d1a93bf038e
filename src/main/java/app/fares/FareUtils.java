package app.fares;

import app.messages.Itinerary;
import app.model.PriceOption;
import app.quotes.FareQuote;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import model.Money;

/** Pricing helpers for an itinerary's price options. */
public final class FareUtils {
    private FareUtils() {
    }

    /**
     * Whether the itinerary may use a price with these extras: every extra must be one the
     * itinerary lists. No extras are always fine.
     */
    public static boolean isEligible(Itinerary itinerary, List extras) {
        if (extras == null || extras.isEmpty()) {
            return true;
        }
        return itinerary.extras != null && itinerary.extras.containsAll(extras);
    }

    /**
     * The quote for one price option of the itinerary, with no extras and a factor of 1.0; empty
     * when there is no option or the option carries no amount.
     */
    public static Optional defaultOption(Itinerary itinerary, PriceOption option) {
        if (option == null || !(option.value instanceof Money)) {
            return Optional.empty();
        }
        List extras = Collections.emptyList();
        return Optional.of(new FareQuote((Money) option.value, option, isEligible(itinerary, extras), extras, 1.0));
    }
}
