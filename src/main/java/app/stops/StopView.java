package app.stops;

import app.binding.ValueView;

/** The view a StopItem is shown in. */
public interface StopView extends ValueView {
}
