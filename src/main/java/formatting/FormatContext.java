package formatting;

import java.util.Locale;

/** The locale and currency that texts and amounts are formatted in. */
public final class FormatContext {
    public final Locale locale;
    /** ISO 4217 code of the currency amounts are shown in when they carry none. */
    public final String currency;

    public FormatContext(Locale locale, String currency) {
        this.locale = locale;
        this.currency = currency;
    }
}
