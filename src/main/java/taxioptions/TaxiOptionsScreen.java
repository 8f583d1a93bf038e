package taxioptions;

import presenter.ScreenView;

/** The screen that lists the taxi options of an order. */
public interface TaxiOptionsScreen extends ScreenView {
}
