package cardlabels;

import cardform.CardFields;

/** One card form field with the label it is shown with. */
public final class CardLabelItem {
    public final CardFields fields;
    public final String label;

    public CardLabelItem(CardFields fields, String label) {
        this.fields = fields;
        this.label = label;
    }
}
