package summary;

import binding.BoundView;

/** The row view a summary item is shown in. */
public interface SummaryView extends BoundView {
}
