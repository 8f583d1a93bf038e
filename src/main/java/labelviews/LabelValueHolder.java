package labelviews;

import summary.SummaryRowView;

/** A row showing a label and its value. */
public final class LabelValueHolder implements SummaryRowView {
    public final LabelView label;
    public final LabelView value;

    public LabelValueHolder(LabelView label, LabelView value) {
        this.label = label;
        this.value = value;
    }
}
