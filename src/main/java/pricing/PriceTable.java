package pricing;

import java.util.HashMap;
import java.util.List;

/** The order's prices: for each company, the price options of the chosen extras. */
public final class PriceTable {
    /** The options by company, for each set of extras (the list of extras as key). */
    public final HashMap<List, HashMap> optionsByExtras = new HashMap<>();

    /** The price option of each company for these extras; empty when none are known. */
    public HashMap byTariff(List extras) {
        HashMap options = optionsByExtras.get(extras);
        return options != null ? options : new HashMap();
    }
}
