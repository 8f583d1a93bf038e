package cardform;

/** The text a card form field is labelled with: its label, or its hint while it has none. */
public final class CardLabelFormatter {
    public String format(CardFields fields) {
        if (fields.label != null && !fields.label.isEmpty()) {
            return fields.label;
        }
        return fields.hint;
    }
}
