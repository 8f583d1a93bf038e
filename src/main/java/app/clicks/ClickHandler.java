package app.clicks;

import app.signup.ScreenViewPresenter;

/** What a screen's button does when clicked, chosen by kind. Kind 14: the cancel-order screen's close button stops the screen presenting. */
public final class ClickHandler implements Runnable {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((ScreenViewPresenter) target).setActive(false);
                return;
            default:
                throw new IllegalArgumentException("ClickHandler: unknown kind " + kind);
        }
    }
}
