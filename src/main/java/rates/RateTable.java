package rates;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The rates of an order's service classes, keyed by class. */
public final class RateTable {
    public final Map rates;

    public RateTable(Map rates) {
        this.rates = rates;
    }

    /** The rates of the classes among classIds; a class with no rate is left out. */
    public HashMap ratesFor(Set classIds) {
        HashMap result = new HashMap();
        for (Object entry : rates.entrySet()) {
            Map.Entry rate = (Map.Entry) entry;
            if (classIds.contains(rate.getKey())) {
                result.put(rate.getKey(), rate.getValue());
            }
        }
        return result;
    }
}
