package filters;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Kind 19: keeps the stop points of an order's region (the region state it is given) whose service
 * the order's tariffs offer, that is those in the given set of service ids.
 */
public final class StopFilter implements Predicate<Object> {
    public final int kind;
    public final Object region;
    public final Set offered;

    public StopFilter(int kind, Object region, Set offered) {
        this.kind = kind;
        this.region = region;
        this.offered = offered;
    }

    @Override
    public boolean test(Object stop) {
        if (kind != 19) {
            throw new IllegalStateException("StopFilter kind " + kind + " is not defined");
        }
        return offered != null && offered.contains(stop);
    }
}
