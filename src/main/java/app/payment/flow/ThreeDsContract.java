/*
 * Declares a view contract for the ThreeDs screen that adds nothing to ScreenView.
 */
package app.payment.flow;

import presenter.ScreenView;

public interface ThreeDsContract extends ScreenView {

}
