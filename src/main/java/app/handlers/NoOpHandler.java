package app.handlers;

import java.util.function.Predicate;

import model.Money;

/**
 * Stream filters, chosen by kind. Kind 20 passes a checkout.PaymentProvider that offers methods;
 * kind 21 passes an amount of money (model.Money) above zero; kind 22 passes an order draft
 * (app.messages.Itinerary) whose waypoints all have a location and whose pickup's time zone is known; of a wallet check's
 * answer (model.Money: what its wallet lacks), kinds 5 and 7 pass one with its wallet, 6 one lacking nothing, 8 one lacking money;
 * kinds other callers need are added here in the same switch.
 */
public final class NoOpHandler implements Predicate {
    public final int kind;

    public NoOpHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 5:
            case 7:
                return ((Money) obj).wallet != null;
            case 6:
                return ((Money) obj).amount <= 0L;
            case 20:
                // A card's payment provider passes when it offers at least one method.
                java.util.List methods = ((checkout.PaymentProvider) obj).methods;
                return methods != null && !methods.isEmpty();
            case 22:
                // The draft goes out once its pickup's city and time zone are known (the pickup time's trip info), so a
                // booking sends one draft, not a first one without them.
                return ((app.messages.Itinerary) obj).waypoints.stream().allMatch(point -> ((app.model.AddressBuilder) point).location != null)
                        && ((app.messages.Itinerary) obj).tripCode != null;
            default:
                Money money = (Money) obj;
                return money != null && money.amount > 0L;
        }
    }
}
