package payments;

import binding.BoundView;

/** The row view a payment card is shown in. */
public interface CardRowView extends BoundView {
}
