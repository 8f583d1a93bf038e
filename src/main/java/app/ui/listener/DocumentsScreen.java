package app.ui.listener;

import presenter.ScreenView;

/** The screen that lists the passenger's documents. */
public interface DocumentsScreen extends ScreenView {
}
