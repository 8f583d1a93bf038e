package app.contact;

import presenter.ScreenView;

/** The get-in-touch screen's view. ComponentResolver cases 1 to 4 cast it to the concrete activity. */
public interface ActivityHost extends ScreenView {
}
