package viewholders;

import reasons.ReasonView;

import widgets.RowText;

/** The views of a reason row: its label and its check mark. */
public final class ReasonViewHolder implements ReasonView {
    public final RowText label;
    public final RowText checkMark;

    public ReasonViewHolder(RowText label, RowText checkMark) {
        this.label = label;
        this.checkMark = checkMark;
    }
}
