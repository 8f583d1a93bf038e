/*
 * Holds one summary row's values. Every field is public and final, set once by the constructor and
 * read by whatever binds the row.
 */
package summary;

import model.Money;

/** One row of a summary list: a range, amount, quantity, details, total and its action button. */
public final class SummaryItem {
    public final Object rangeStart;
    public final Object rangeEnd;
    public final Money amount;
    public final Integer quantity;
    public final String details;
    public final Object total;
    /**
     * Visibility and enablement are separate flags, so the button can be shown yet disabled. The
     * quantity is a boxed Integer and may be null.
     */
    public final boolean actionVisible;
    public final boolean actionEnabled;

    public SummaryItem(Object rangeStart, Object rangeEnd, Money amount, Integer quantity, String details,
                       Object total, boolean actionVisible, boolean actionEnabled) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.amount = amount;
        this.quantity = quantity;
        this.details = details;
        this.total = total;
        this.actionVisible = actionVisible;
        this.actionEnabled = actionEnabled;
    }
}
