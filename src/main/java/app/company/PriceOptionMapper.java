package app.company;

import app.fares.FareUtils;
import app.messages.Itinerary;
import app.messages.OfferFlag;
import app.model.PriceOption;
import app.quotes.FareQuote;

import java.util.List;
import java.util.function.Function;

/**
 * Maps price options of an itinerary. Without tariffs it turns a price option into its quote (an
 * Optional, empty when the option has no amount). With the company's tariffs it turns the chosen
 * quote back into the option, priced at the quote, or null when the company does not order with
 * that tariff (an empty tariff list allows every tariff).
 */
public final class PriceOptionMapper implements Function {
    public final Itinerary itinerary;
    public final List tariffs;

    public PriceOptionMapper(Itinerary itinerary) {
        this(itinerary, null);
    }

    public PriceOptionMapper(Itinerary itinerary, List tariffs) {
        this.itinerary = itinerary;
        this.tariffs = tariffs;
    }

    @Override
    public Object apply(Object value) {
        if (tariffs == null) {
            return FareUtils.defaultOption(itinerary, (PriceOption) value);
        }
        FareQuote quote = (FareQuote) value;
        PriceOption option = quote.option;
        if (option == null || !allowed(option.id)) {
            return null;
        }
        PriceOption chosen = new PriceOption();
        chosen.id = option.id;
        chosen.label = option.label;
        chosen.value = quote.price;
        chosen.details = option.details;
        return chosen;
    }

    private boolean allowed(String id) {
        if (tariffs.isEmpty()) {
            return true;
        }
        for (Object tariff : tariffs) {
            if (tariff instanceof OfferFlag && id != null && id.equals(((OfferFlag) tariff).code)) {
                return true;
            }
        }
        return false;
    }
}
