package app.presentation;

import java.text.NumberFormat;

/** A screen presenting a value with the number format currently in force. */
public class PresentationScreen {
    /** The formats in force. */
    public static final class Formats {
        public final NumberFormat formatter;

        public Formats(NumberFormat formatter) {
            this.formatter = formatter;
        }
    }

    /** Gives the formats in force now. */
    public interface FormatProvider {
        Formats current();
    }

    public final Object view;
    public final FormatProvider formatProvider;

    public PresentationScreen(Object view, FormatProvider formatProvider) {
        this.view = view;
        this.formatProvider = formatProvider;
    }
}
