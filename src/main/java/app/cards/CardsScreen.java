/*
 * Empty interface extending ScreenView, giving cards screens their own type.
 */
package app.cards;

import presenter.ScreenView;

public interface CardsScreen extends ScreenView {
}
