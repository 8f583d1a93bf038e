package orderdata;

import model.Money;

/** The fare fixed for one order when it was made: its cost, and whether it is fixed (not recalculated by distance). */
public final class InstanceFare {
    public boolean fixed;
    /** The cost the fare came to, or null. */
    public Money cost;
}
