package app.promo.ui;

import app.presentation.ScreenBinding;

/**
 * A click on a button of the promotions screen (ScreenBinding kind 2). Kind 0: the help button
 * shows the info button, hidden when the screen is bound, and a second click hides it again.
 */
public final class PromoClickHandler implements Runnable {
    public final ScreenBinding binding;
    public final int kind;

    public PromoClickHandler(ScreenBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                PromoViewModel viewModel = (PromoViewModel) binding.viewModel;
                viewModel.infoButton.setVisible(!viewModel.infoButton.visible);
                return;
            default:
                throw new IllegalArgumentException("PromoClickHandler: unknown kind " + kind);
        }
    }
}
