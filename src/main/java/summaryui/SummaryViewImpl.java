/*
 * Wraps six TextViews, one per summary field plus the action, each in a Row that sets its text,
 * visibility or enabled state. The action button is driven by the same three calls as the text
 * rows.
 */
package summaryui;

import android.view.View;
import android.widget.TextView;

import summary.SummaryView;

/** A summary row view made of text rows and an action button. */
public final class SummaryViewImpl implements SummaryView {
    public final Row rangeRow;
    public final Row amountRow;
    public final Row quantityRow;
    public final Row detailsRow;
    public final Row totalRow;
    public final Row actionButton;

    /**
     * Arguments map to rows in order, so swapping two TextViews here swaps which value appears
     * where.
     */
    public SummaryViewImpl(TextView range, TextView amount, TextView quantity, TextView details, TextView total,
                           TextView action) {
        this.rangeRow = new Row(range);
        this.amountRow = new Row(amount);
        this.quantityRow = new Row(quantity);
        this.detailsRow = new Row(details);
        this.totalRow = new Row(total);
        this.actionButton = new Row(action);
    }

    /** One text row. */
    public static final class Row {
        public final TextView view;

        public Row(TextView view) {
            this.view = view;
        }

        public void showText(CharSequence text) {
            view.setText(text);
        }

        public void setVisible(boolean visible) {
            // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setEnabled(boolean enabled) {
            view.setEnabled(enabled);
        }
    }
}
