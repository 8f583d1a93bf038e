/*
 * Declares no members of its own; it only extends ScreenView.
 */
package app.config;

import presenter.ScreenView;

public interface ScreenContract extends ScreenView {
}
