package summary;

import listbinding.ItemView;

/** The view of one summary row. */
public interface SummaryRowView extends ItemView {
}
