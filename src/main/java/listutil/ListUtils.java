package listutil;

import app.messages.Airline;
import app.messages.Cabin;

import locale.LocaleSettings;

import pairs.TextPair;

/** Texts of list rows. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The title and subtitle of a tariff class: the airline (category) on the first line and the
     * cabin (option) on the second; a part that is not known gives a null line.
     */
    public static TextPair describe(Airline airline, Cabin cabin, LocaleSettings locale) {
        return new TextPair(airline != null ? airline.name() : null, cabin != null ? cabin.name() : null);
    }
}
