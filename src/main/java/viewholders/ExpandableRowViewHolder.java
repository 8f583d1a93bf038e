package viewholders;

import app.passenger.ui.AmountView;
import app.timeline.StatusLabelView;

import db.Label;

import orderlist.RowViewHolder;

/** The views of a transaction row: its name, its amount and its description. */
public final class ExpandableRowViewHolder implements RowViewHolder {
    public final Label nameView;
    public final AmountView amountView;
    public final StatusLabelView descriptionView;

    public ExpandableRowViewHolder(Label nameView, AmountView amountView, StatusLabelView descriptionView) {
        this.nameView = nameView;
        this.amountView = amountView;
        this.descriptionView = descriptionView;
    }
}
