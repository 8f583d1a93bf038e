package app.payment.selection;

/** The header row that ends the payment selection list. */
public final class SelectionHeaderItem {
}
