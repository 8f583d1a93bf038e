package details;

import binding.BoundView;

/** The row view a details row is shown in. */
public interface DetailsView extends BoundView {
}
