package app.tariff;

import model.Money;

/** The fare of one route segment: its own fare when it has one (calculated), else a zero amount. */
public final class LegFare {
    /** True when the segment was priced by its own fare rather than by the taximeter. */
    public boolean calculated;
    public Money amount;
    /** The segment's own fare, or null. */
    public LegTariffFare fare;
}
