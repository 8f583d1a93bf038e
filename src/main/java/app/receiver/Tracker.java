/*
 * ScreenView subtype declaring no members of its own.
 */
package app.receiver;

import presenter.ScreenView;

public interface Tracker extends ScreenView {
}
