package statusui;

import binding.BoundView;

/** The row view a payable item's status is shown in. */
public interface StatusView extends BoundView {
}
