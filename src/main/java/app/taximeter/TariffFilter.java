package app.taximeter;

import app.logging.EventTracker;
import app.messages.Airline;
import app.messages.Cabin;
import app.messages.OfferFlag;

import java.util.Objects;

/** Tells whether a tariff is of a given class; its logger serves the fare calculation. */
public final class TariffFilter {
    public static final EventTracker logger = EventTracker.forClass(TariffFilter.class);

    private TariffFilter() {
    }

    /** True when the tariff has exactly this airline and cabin. */
    public static boolean matches(OfferFlag tariff, Airline airline, Cabin cabin) {
        return Objects.equals(tariff.airline, airline) && Objects.equals(tariff.cabin, cabin);
    }
}
