package topup;

import presenter.ScreenView;

/** The screen that tops up the wallet with a coupon. */
public interface TopUpView extends ScreenView {
}
