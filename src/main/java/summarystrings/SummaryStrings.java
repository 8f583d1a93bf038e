package summarystrings;

/** The labels of the order summary rows. */
public interface SummaryStrings {
    String fareLabel();

    String dateLabel();

    String timeLabel();

    String priceLabel();
}
