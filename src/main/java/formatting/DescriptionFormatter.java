package formatting;

/** Builds the description line of a wallet transaction from its label and direction. */
public final class DescriptionFormatter {
    /** Shown before the label of money coming in and money going out. */
    public final String creditPrefix;
    public final String debitPrefix;

    public DescriptionFormatter(String creditPrefix, String debitPrefix) {
        this.creditPrefix = creditPrefix;
        this.debitPrefix = debitPrefix;
    }

    public String describe(String label, boolean isCredit) {
        String prefix = isCredit ? creditPrefix : debitPrefix;
        if (label == null || label.isEmpty()) {
            return prefix;
        }
        return prefix == null || prefix.isEmpty() ? label : prefix + " " + label;
    }
}
