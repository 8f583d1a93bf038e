/*
 * Empty interface marking payment selection routers as screen views.
 */
package app.inject;

import presenter.ScreenView;

public interface PaymentSelectionRouter extends ScreenView {
}
