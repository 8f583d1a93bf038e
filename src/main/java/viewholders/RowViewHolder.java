package viewholders;

import rows.RowView;

import widgets.DisplayField;
import widgets.RowText;

/** The views of a plain row: its text, its value and its error. */
public final class RowViewHolder implements RowView {
    public final DisplayField display;
    public final RowText checked;
    public final RowText errorView;

    public RowViewHolder(DisplayField display, RowText checked, RowText errorView) {
        this.display = display;
        this.checked = checked;
        this.errorView = errorView;
    }
}
