/*
 * Marker view type for the document screen, adding nothing to ScreenView.
 */
package app.document;

import presenter.ScreenView;

public interface DocumentHost extends ScreenView {
}
