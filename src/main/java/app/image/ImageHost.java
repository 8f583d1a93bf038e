package app.image;

import presenter.ScreenView;

/** The full-screen image view. ResultExtractor cases 12 and 13 cast it to the concrete activity. */
public interface ImageHost extends ScreenView {
}
