package formatting;

import android.util.Pair;

import app.messages.Offer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import quotes.Quote;
import quotes.QuoteSupplier;

import serviceclass.ServiceClass;

import util.Lists;

/**
 * Lays out a quote for the order summary: its offers grouped by service class (the offers'
 * product type), in the order the classes first appear. kind tells the users of the formatter
 * apart (the order summary's is 2).
 */
public final class DateFormatter {
    public final int kind;

    public DateFormatter(int kind) {
        this.kind = kind;
    }

    /**
     * The service class items (a Pair of the ServiceClass and its offers) for a Pair of the quote
     * and its pickup time (an Optional of the time, empty for as soon as possible). The offers are
     * the quote's for either pickup time.
     */
    public List format(Object quoteWithTime) {
        Pair pair = (Pair) quoteWithTime;
        Quote quote = (Quote) pair.first;
        // The offers are computed once and kept on the quote, as the order summary reads them.
        List offers = quote.offers = (List) Lists.orCompute(quote.offers, new QuoteSupplier(quote, 0));
        LinkedHashMap<ServiceClass, List> byClass = new LinkedHashMap<>();
        for (Offer offer : (List<Offer>) offers) {
            ServiceClass serviceClass = new ServiceClass(String.valueOf(offer.productType));
            byClass.computeIfAbsent(serviceClass, key -> new ArrayList()).add(offer);
        }
        ArrayList items = new ArrayList();
        for (java.util.Map.Entry<ServiceClass, List> entry : byClass.entrySet()) {
            items.add(new Pair(entry.getKey(), entry.getValue()));
        }
        return items;
    }
}
