package app.formatting;

import app.dispatch3.MultiTypeHolder;

/** Provides the formatters the receipt screens show payments with. */
public final class FormatModule {
    public final MultiTypeHolder paymentFormatter;

    public FormatModule(MultiTypeHolder paymentFormatter) {
        this.paymentFormatter = paymentFormatter;
    }

    /** Formats a payment method as its name. */
    public MultiTypeHolder paymentFormatter() {
        return paymentFormatter;
    }
}
