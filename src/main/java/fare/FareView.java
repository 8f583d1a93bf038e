package fare;

import binding.BoundView;

/** The row view an amount is shown in. */
public interface FareView extends BoundView {
}
