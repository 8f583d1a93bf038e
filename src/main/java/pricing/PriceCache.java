package pricing;

import java.util.List;

/** Prices already received per region; service fetches the ones missing (a network.PriceService). */
public final class PriceCache {
    public final Object service;

    public PriceCache(Object service) {
        this.service = service;
    }

    /** The last price of the list, or null when there is none. */
    public static Object latest(List<?> prices) {
        if (prices == null || prices.isEmpty()) {
            return null;
        }
        return prices.get(prices.size() - 1);
    }
}
