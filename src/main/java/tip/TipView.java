package tip;

import binding.BoundView;

/** The row view a tip is shown in. */
public interface TipView extends BoundView {
}
