package strings;

/** The labels of summary rows, each around its formatted value. */
public interface LabelStrings {
    String amountLabel(String amount);

    String quantityLabel(String quantity);

    String totalLabel(String total);
}
