package app.fare;

import app.model.RouteLeg;
import app.tariff.LegFare;
import model.Money;

import java.util.List;

/** A calculated fare: the total, the route it is for, whether a fixed cost applies, and one fare a segment. */
public final class FareDetails {
    public final Money total;
    public final RouteLeg route;
    public final boolean fixedCostApplicable;
    public final List<LegFare> legs;
    public final double priceMultiplier;

    public FareDetails(Money total, RouteLeg route, boolean fixedCostApplicable, List<LegFare> legs,
            double priceMultiplier) {
        this.total = total;
        this.route = route;
        this.fixedCostApplicable = fixedCostApplicable;
        this.legs = legs;
        this.priceMultiplier = priceMultiplier;
    }
}
