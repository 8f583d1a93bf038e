package adapters;

import java.util.Map;

import labels.FareTexts;

/** What service cards are bound with: the formatters, the texts for fares and the named strings. */
public final class ServiceCardBinder {
    public final CardFormatters formatters;
    /** Named strings such as HIGH_DEMAND and SERVICE_TYPE_PLACEHOLDER_SMALL. */
    public final Map<String, String> strings;
    private final FareTexts texts;

    public ServiceCardBinder(CardFormatters formatters, Map<String, String> strings, FareTexts texts) {
        this.formatters = formatters;
        this.strings = strings;
        this.texts = texts;
    }

    public FareTexts texts() {
        return texts;
    }
}
