package app.topupscreen;

import presenter.ScreenView;

/**
 * A screen view shown by one of the app's activities (ResultExtractor casts it to the activity);
 * not host.ScreenHost, which holds a screen controller.
 */
public interface ScreenHost extends ScreenView {
}
