package chatcontract;

import presenter.ScreenView;

/** The chat screen between passenger and driver. */
public interface ChatContract extends ScreenView {
}
