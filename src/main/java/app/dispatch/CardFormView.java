package app.dispatch;

import presenter.ScreenView;

import view.ControllerView;

/**
 * Marker view type for the card form; adds nothing to ScreenView. Its controller (CardFormController) binds to it.
 */
public interface CardFormView extends ScreenView, ControllerView {
}
