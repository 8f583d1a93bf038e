package app.topupscreen;

import presenter.ScreenView;

/** The top-up screen's view. ResultExtractor cases 21 to 26 cast it to the concrete activity. */
public interface TopUpHost extends ScreenView {
}
