package app.presentation;

import presenter.ScreenView;

/** The screen where the passenger sets the default tip. */
public interface TipSettingsScreen extends ScreenView {
}
