/*
 * Holds the views of one tariff row, three text labels and two progress listeners, so a binder can
 * fill them in for each tariff.
 */
package rows;

import app.binding.ProgressListener;

import binding.BoundView;

import labelviews.LabelView;

/** A tariff list row: title, subtitle, marker, amount and highlight. */
public final class TariffRow implements BoundView {
    public final LabelView title;
    public final LabelView subtitle;
    public final LabelView marker;
    public final ProgressListener amount;
    public final ProgressListener highlighted;

    /**
     * The constructor stores the references in argument order without null checks, so callers must
     * pass the title, subtitle and marker labels in that order.
     */
    public TariffRow(LabelView title, LabelView subtitle, LabelView marker, ProgressListener amount,
            ProgressListener highlighted) {
        this.title = title;
        this.subtitle = subtitle;
        this.marker = marker;
        this.amount = amount;
        this.highlighted = highlighted;
    }
}
