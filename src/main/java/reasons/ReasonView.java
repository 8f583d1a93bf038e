package reasons;

import binding.BoundView;

/** The row view a reason is shown in. */
public interface ReasonView extends BoundView {
}
