/*
 * Marker view type for the card form, adding nothing to ScreenView.
 */
package app.dispatch;

import presenter.ScreenView;

public interface CardFormView extends ScreenView {
}
