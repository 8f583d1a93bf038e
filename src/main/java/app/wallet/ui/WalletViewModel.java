package app.wallet.ui;

import app.presentation.ViewField;

/** The wallet screen's view model: its texts and two actions. */
public final class WalletViewModel {
    public final ViewField backButton = new ViewField();
    public final ViewField title = new ViewField();
    public final ViewField description = new ViewField();
    public final ViewField primaryAction = new ViewField();
    public final ViewField secondaryAction = new ViewField();
}
