package rows;

import binding.BoundView;

import labelviews.LabelView;

/** A list row of one label. */
public final class LabelRow implements BoundView {
    public final LabelView label;

    public LabelRow(LabelView label) {
        this.label = label;
    }
}
