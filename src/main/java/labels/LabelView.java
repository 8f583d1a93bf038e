package labels;

import binding.BoundView;

/** The row view an option label is shown in. */
public interface LabelView extends BoundView {
}
