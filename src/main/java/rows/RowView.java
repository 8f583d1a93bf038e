package rows;

import binding.BoundView;

/** The row view a plain row is shown in. */
public interface RowView extends BoundView {
}
