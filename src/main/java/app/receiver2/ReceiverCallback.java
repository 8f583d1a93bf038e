/*
 * Marker interface adding no members to ScreenView.
 */
package app.receiver2;

import presenter.ScreenView;

public interface ReceiverCallback extends ScreenView {

}
