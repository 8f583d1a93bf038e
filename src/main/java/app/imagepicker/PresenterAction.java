/*
 * Runnable handed to the permission request in ImagePresenter. Kind 0 sends OBTAIN_IMAGE with the
 * chosen image source to the presenter, and any other kind sends SHOW_PERMISSION_DECLINED with
 * that source.
 */
package app.imagepicker;

import app.command.PresenterEvent;
import app.signup.ImageSource;

public final class PresenterAction implements Runnable {

    public final int kind;

    public final ImagePresenter presenter;
    public final ImageSource imageSource;

    public PresenterAction(ImagePresenter imagePresenter, ImageSource imageSource, int i) {
        this.kind = i;
        this.presenter = imagePresenter;
        this.imageSource = imageSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.sendEvent(PresenterEvent.OBTAIN_IMAGE, this.imageSource);
                return;
            // Every kind other than 0 reaches this branch, including negative values.
            default:
                this.presenter.sendEvent(PresenterEvent.SHOW_PERMISSION_DECLINED, this.imageSource);
                return;
        }
    }
}
